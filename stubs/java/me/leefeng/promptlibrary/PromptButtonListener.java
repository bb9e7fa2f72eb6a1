// Stand-in for PromptDialog (me.leefeng.promptlibrary), not the real library: written for this project from its callers.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
