// Stand-in for PromptDialog (me.leefeng.promptlibrary), not the real library: written for this project from its callers.
package me.leefeng.promptlibrary;

import android.graphics.Color;

public class PromptButton {
    public final String text;
    public final PromptButtonListener listener;
    public int textColor = Color.BLACK;
    /** In sp. */
    public float textSize = 16f;

    /** @param listener may be null: the button then only closes the sheet */
    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
