/*
 * Dialog with one edit box for free text. When event 4 arrives, the typed text is copied into
 * targetField if one is set, and event 5 is dispatched. Showing the dialog puts focus on the edit
 * box.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.view.ViewEvent;

public final class TextEntryControl extends FormDialog {
    //============================================================================
    //  fields
    //============================================================================
    private TextEditBox inputField;
    private TextEditBox targetField;

    //============================================================================
    //  constructors
    //============================================================================
    public TextEntryControl() {
        inputField = new TextEditBox();
        setCaptionText("Enter Text");
        inputField.setRegionName("Input_Input_Edt");
        inputField.setAutoScroll(false);
        addChild(inputField);
        inputField.setVisible(true);

        // Button positions 4 and 5 equal the event id that layoutChildren reacts to and the one it
        // dispatches.
        findKeyHandler(4);
        setFirstButtonPosition(4);
        setSecondButtonPosition(5);
    }

    //============================================================================
    //  methods
    //============================================================================
    protected final void layoutChildren(ViewEvent event) {
        // The base dialog handles the event first. Event 4 with a null targetField still
        // dispatches event 5; only the copy is skipped.
        super.layoutChildren(event);
        if (event.getId() == 4) {
            if (targetField != null) {
                targetField.setText(inputField.getText());
            }
            dispatchEvent(new ViewEvent(5));
        }
    }

    protected final void onShow() {
        super.onShow();
        inputField.setFocused(true);
    }

    public final void resetState() {
    }
}
