/*
 * Checks the generated R class against the packaged resource table, that bundled drawables and raw
 * files open with the expected content, and that several settings looked up by name at runtime
 * hold values consistent with each other. All tests share one application context and its
 * Resources, which the string helper also uses.
 */
package com.dormetix.agendaprofissionalmobile;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources resources = context.getResources();

  @Test
  public void everyFieldOfRNamesItsResource() throws Exception {
    // Walks every nested R type; each static field's int is a resource id, and its owning class
    // name must equal the resource type name.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = field.getName();
        // The field name is the failure message, so a mismatch reports which field broke.
        assertEquals(name, type.getSimpleName(), resources.getResourceTypeName(id));
        // Style entries use dots, which field names can't hold; for example the field
        // Theme_App_SplashScreen must map to the entry Theme.App.SplashScreen.
        assertEquals(type == R.style.class ? name.replace('_', '.') : name, resources.getResourceEntryName(id));
      }
    }
  }

  @Test
  public void bundledAssetsOpen() throws Exception {
    assertNotNull(context.getDrawable(R.drawable.assets_images_logo));
    assertNotNull(context.getDrawable(R.drawable.node_modules_exporouter_assets_arrow_down));
    try (InputStream font = resources.openRawResource(R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_ionicons)) {
      // Only the first four bytes are compared.
      assertArrayEquals(new byte[] {0, 1, 0, 0}, font.readNBytes(4));
    }
    try (InputStream keep = resources.openRawResource(R.raw.keep)) {
      assertTrue(new String(keep.readAllBytes(), UTF_8).contains("tools:keep=\"@drawable/assets_images_*,"));
    }
  }

  @Test
  public void settingsReadByName() {
    // getIdentifier returns 0 when no such integer exists, and getInteger(0) then throws instead
    // of returning a value.
    int port = resources.getIdentifier("react_native_dev_server_port", "integer", context.getPackageName());
    assertEquals("localhost:8081", string("react_native_dev_server_ip") + ":" + resources.getInteger(port));
    assertEquals("contain", string("expo_splash_screen_resize_mode"));
    assertEquals("light", string("expo_system_ui_user_interface_style"));
    // The app id must carry the sender id as its second colon-separated field.
    assertTrue(string("google_app_id").startsWith("1:" + string("gcm_defaultSenderId") + ":android:"));
    assertTrue(string("google_storage_bucket").startsWith(string("project_id") + "."));
  }

  /**
   * Looks up a string resource by name in this package; an unknown name yields id 0 and getString
   * throws.
   */
  private String string(String name) {
    return resources.getString(resources.getIdentifier(name, "string", context.getPackageName()));
  }
}
