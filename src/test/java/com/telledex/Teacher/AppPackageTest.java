/*
 * Under Robolectric, checks that the installed package reports the version code and name that
 * BuildConfig holds. It also checks that every field in each class nested in R resolves back to a
 * resource whose type and entry name match that class and field. Both tests read the one
 * Application taken from RuntimeEnvironment.
 */
package com.telledex.Teacher;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPackageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void packageAgreesWithBuildConfig() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }

    @Test
    public void everyIdInRNamesItsOwnResource() throws Exception {
        Resources res = app.getResources();
        // getDeclaredClasses gives the nested resource-type classes of R; the outer loop walks
        // them and the inner loop walks each one's fields.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // A null receiver reads the static field's value. The expected text is built from
                // the class and field names, so a field x in R.string must resolve to "string/x",
                // and a failure message shows both sides.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
        }
    }
}
