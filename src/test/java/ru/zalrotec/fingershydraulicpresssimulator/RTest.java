/*
 * Checks the app's generated R class against the resources Robolectric loads for SDK 35, then
 * reads a built attribute set through the AdsAttrs styleable to confirm its indices line up with
 * the attrs.
 */
package ru.zalrotec.fingershydraulicpresssimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * R's ids in the loaded app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RTest {

    @Test
    public void everyIdResolvesToItsName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        // R's nested classes are visited by reflection, so every resource type gets checked
        // without being listed by hand.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Styleable fields hold attribute arrays and indices rather than resource ids, so
                // resolving them would fail.
                if (type != R.styleable.class) {
                    int id = field.getInt(null);
                    // Dotted resource names become underscored fields, so a style named Theme.App
                    // must match field Theme_App.
                    assertEquals(type.getSimpleName() + "/" + field.getName(), resources.getResourceTypeName(id)
                            + "/" + resources.getResourceEntryName(id).replace('.', '_'));
                }
            }
        }
        assertEquals("Program", context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    @Test
    public void adsAttrsReadsAnAdViewsAttributes() {
        TypedArray array = RuntimeEnvironment.getApplication().obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
        assertEquals("BANNER", array.getString(R.styleable.AdsAttrs_adSize));
        // adSizes was never added to the attribute set, so the array holds nothing at that index.
        assertNull(array.getString(R.styleable.AdsAttrs_adSizes));
        assertEquals("unit", array.getString(R.styleable.AdsAttrs_adUnitId));
    }
}
