/*
 * Types into the view's inner EditText and counts listener calls. It checks that non-digits are
 * dropped, that input stops at six characters, that inputComplete fires exactly once, and that
 * deleteContent fires for a deletion and for clearInputContent.
 */
package com.dorvator.chat.commonlibs.view.paypsdview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The pay password takes digits only, at most six, and reports completion once at the sixth. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SDPasswordCodeViewTest {

    @Test
    public void sixDigitsCompleteOnce() {
        SDPasswordCodeView view = new SDPasswordCodeView(RuntimeEnvironment.getApplication());
        // Slot 0 counts inputComplete and slot 1 counts deleteContent.
        final int[] counts = new int[2];
        view.setInputCompleteListener(new SDPasswordCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                counts[0]++;
            }

            @Override
            public void deleteContent() {
                counts[1]++;
            }
        });
        // Relies on the editable field being the view's second child.
        EditText input = (EditText) view.getChildAt(1);

        // The letter is filtered out, so "12a3" leaves "123" and no completion yet.
        input.append("12a3");
        assertEquals("123", view.getInputContent());
        assertEquals(0, counts[0]);

        // Only "456" fits; the sixth digit triggers completion once and "78" is discarded.
        input.append("45678");
        assertEquals("123456", view.getInputContent());
        assertEquals(1, counts[0]);

        // Once full, another digit changes nothing and does not complete again.
        input.append("9");
        assertEquals("123456", view.getInputContent());
        assertEquals(1, counts[0]);

        // Removing the last character reports one deletion.
        input.getText().delete(5, 6);
        assertEquals("12345", view.getInputContent());
        assertEquals(1, counts[1]);

        // Clearing counts as a second deletion, giving 2.
        view.clearInputContent();
        assertEquals("", view.getInputContent());
        assertEquals(2, counts[1]);
    }
}
