/*
 * A message dialog built from a skinned background, a centered caption, an icon sprite, a wrapped
 * message label and up to two buttons, all added as children in the constructor. showMessage turns
 * a button-group code into captions and passes them to showMessageWithButtons. That method fills
 * the children, places the buttons and starts an optional timeout. onInvalidate recomputes every
 * child's bounds from screen-manager constants and reruns the button layout. onLayout polls the
 * timeout and, once it fires, handles the box's own padding event.
 */
package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;

public class MessageBox extends BaseControl {

    protected Sprite background = new Sprite();
    protected LabelControl captionLabel = new LabelControl();
    protected Sprite iconImage = new Sprite();
    protected WrappedTextControl messageLabel = new WrappedTextControl();
    protected Button primaryButton = new Button();
    protected Button secondaryButton = new Button();
    /**
     * Started by showMessageWithButtons and checked only in onLayout.
     */
    protected Timer timeout = new Timer();

    public MessageBox() {
        this.background.setSkin( "MessageBox" );
        this.background.setName( "MessageBoxBG" );
        this.addChild( background );
        this.background.setVisible( true );

        this.captionLabel.setFontName( "Caption" );
        this.captionLabel.setForeColor( new Color( 242, 184, 121 ) );
        // 36 is 0x20 | 4, which TextPainter reads as horizontal and vertical centering.
        this.captionLabel.setTextAlignment( 36 );
        this.addChild( captionLabel );
        captionLabel.setVisible( true );

        this.addChild( iconImage );
        this.iconImage.setVisible( true );
        this.addChild( messageLabel );
        this.messageLabel.setVisible( true );

        this.setPadding( new ViewEvent( 0, -1 ) );

        // Message 106 reaches this button because Widget.dispatchEvent handles a message equal to
        // a widget's priority, and hitTest picks the child whose priority matches.
        this.primaryButton.setPriority( 106 );
        this.primaryButton.setPadding( new ViewEvent( 0, 0 ) );
        this.primaryButton.setFontName( "Label" );
        this.addChild( primaryButton );

        // Message 107 is routed to the secondary button the same way.
        this.secondaryButton.setPriority( 107 );
        this.secondaryButton.setPadding( new ViewEvent( 0, 1 ) );
        this.secondaryButton.setFontName( "Label" );
        this.addChild( secondaryButton );

        // Set last, so the layout recomputed through invalidate finds every child already added.
        this.setSkin( "MessageBox" );
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Message box API functions (data manager required)

    // Convenient predefined button groups: 1 OK, 2 OK/Cancel, 3 Yes/No
    public final void showMessage( String caption,
                                   String message,
                                   int buttonGroup,
                                   int icon,
                                   int padding,
                                   int dwTimeout ) {
        String primaryCaption = "";
        String secondaryCaption = "";

        // Any other group leaves both captions empty, so layoutButtons counts zero buttons and
        // shows neither; only group 3 takes its captions from the screen manager's string table.
        switch ( buttonGroup ) {
            case 1:
                primaryCaption = "OK";
                break;
            case 2:
                primaryCaption = "OK";
                secondaryCaption = "Cancel";
                break;
            case 3:
                primaryCaption = Game.getScreenManager().getString( "Yes" );
                secondaryCaption = Game.getScreenManager().getString( "No" );
                break;
        }

        // Show the message box with real function
        showMessageWithButtons( caption,
                message,
                primaryCaption,
                secondaryCaption,
                icon,
                padding,
                dwTimeout );

    }

    public final void showMessageWithButtons( String caption,
                                              String message,
                                              String primaryCaption,
                                              String secondaryCaption,
                                              int icon,
                                              int padding,
                                              int timoutPeriod ) {

        String instructions = primaryCaption;
        String subtitle = secondaryCaption;

        // Update caption
        this.captionLabel.setText( caption );

        // Reset message label
        this.messageLabel.reset();

        // 8 is the left flag in TextPainter's alignment scheme.
        int alignment = 8;

        this.messageLabel.addPlainText( message, alignment );

        // Update icon

        switch ( icon ) {
            // Icon codes outside 0 to 2 leave the sprite's name as the previous call set it.
            case 0:
                this.iconImage.setName( "MessageBoxIconInfo" );
                break;
            case 1:
                this.iconImage.setName( "MessageBoxIconQuestion" );
                break;
            case 2:
                this.iconImage.setName( "MessageBoxIconAlert" );
                break;
        }


        // Alter visibility and properties on buttons
        if ( instructions.length() == 0 && subtitle.length() != 0 ) {
            // A lone caption is moved onto the primary button because layoutButtons, with one
            // button counted, only places and shows the primary one.
            instructions = subtitle;
            subtitle = "";
        }

        // The padding argument goes into param2 of the box's event and of both button events, so
        // it travels with whichever event is later handled.
        this.setPaddingRight( padding );
        primaryButton.setText( instructions );
        secondaryButton.setText( subtitle );

        primaryButton.setPaddingRight( padding );
        secondaryButton.setPaddingRight( padding );

        // Run here as well as in onInvalidate, so the visible buttons match the captions just set.
        layoutButtons();

        // Start timeout timer, -1 means no timeout
        if ( timoutPeriod != -1 ) {
            timeout.start( timoutPeriod, false );
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Protected functional overrides

    protected final void onInvalidate() {
        super.onInvalidate();
        // Compute area
        int alignment = Widget.lookupInt( "MessageBoxSpacing" );
        final Rect area = this.getBoundsRect();

        // Set bounds for all children
        this.captionLabel.setBounds( area.getLeft(),
                area.getTop(),
                area.getWidth(),
                Widget.lookupInt( "MessageBoxCaptionHeight" ) );
        // With MessageBoxSpacing 5, the icon sits 15 pixels in from the left and 20 pixels below
        // the caption height.
        this.iconImage.setBounds( area.getLeft() + alignment + 10,
                area.getTop() + 15 + Widget.lookupInt( "MessageBoxCaptionHeight" ) + alignment,
                Widget.lookupInt( "MessageBoxIconWidth" ),
                Widget.lookupInt( "MessageBoxIconHeight" ) );
        // With spacing 5 and icon width 40, the message starts at left + 4 + 10 + 10 + 40 = left +
        // 64 and is 40 + 15 narrower than the box; its height leaves room for the caption, the
        // button row and four spacings.
        this.messageLabel.setBounds( area.getLeft() + 4 + 2 * alignment + 10 + Widget.lookupInt( "MessageBoxIconWidth" ),
                area.getTop() + Widget.lookupInt( "MessageBoxCaptionHeight" ) + 25	,
                area.getWidth() - Widget.lookupInt( "MessageBoxIconWidth" ) - ( 3 * alignment ),
                area.getHeight() - Widget.lookupInt( "MessageBoxCaptionHeight" ) - Widget.lookupInt( "MessageBoxButtonHeight" ) - ( 4 * alignment ) );
        layoutButtons();
    }

    protected final void onLayout() {
        super.onLayout();
        // The timeout is only checked here, so its event is raised during a layout pass.
        if ( timeout.poll() ) {
            this.handleEvent( this.getPadding() );
        }

    }

    // Places and shows the buttons that have a caption
    private void layoutButtons() {
        final Rect area = this.getBoundsRect();

        int buttons = 0;
        // Only buttons with non-empty text count, giving 0, 1 or 2.
        buttons = ( this.primaryButton.getText().length() == 0 ) ? buttons : buttons + 1;
        buttons = ( this.secondaryButton.getText().length() == 0 ) ? buttons : buttons + 1;

        // The leftover width is split into buttons + 1 equal gaps. For width 300, button width 80
        // and two buttons, (300 - 160) / 3 = 46, so the buttons start at left + 46 and left + 172.
        // With no buttons the divisor is 1 and nothing is placed.
        int spacing = ( area.getWidth() - Widget.lookupInt( "MessageBoxButtonWidth" ) *
                buttons ) / ( buttons + 1 );
        int distance = Widget.lookupInt( "MessageBoxSpacing" );

        // Both buttons are hidden first, so one without a caption stays hidden after the branches
        // below.
        this.primaryButton.hide();
        this.secondaryButton.hide();

        if ( buttons == 2 ) {

            // Buttons sit a button height plus MessageBoxSpacing plus 20 pixels above the bottom
            // edge.
            this.primaryButton.setBounds( area.getLeft() + spacing,
                    area.getBottom() - distance - 20 - Widget.lookupInt( "MessageBoxButtonHeight" ),
                    Widget.lookupInt( "MessageBoxButtonWidth" ),
                    Widget.lookupInt( "MessageBoxButtonHeight" ) );
            // Placed one gap to the right of the primary button's right edge.
            this.secondaryButton.setBounds( primaryButton.getBoundsRect().getRight() + spacing,
                    area.getBottom() - distance - 20 - Widget.lookupInt( "MessageBoxButtonHeight" ),
                    Widget.lookupInt( "MessageBoxButtonWidth" ),
                    Widget.lookupInt( "MessageBoxButtonHeight" ) );

            this.primaryButton.setVisible( true );
            this.secondaryButton.setVisible( true );
        } else if ( buttons == 1 ) {
            this.primaryButton.setBounds( area.getLeft() + spacing,
                    area.getBottom() - distance - 20 - Widget.lookupInt( "MessageBoxButtonHeight" ),
                    Widget.lookupInt( "MessageBoxButtonWidth" ),
                    Widget.lookupInt( "MessageBoxButtonHeight" ) );
            this.primaryButton.setVisible( true );
            this.secondaryButton.hide();
        }

        // With option 16 set, the visible primary button's event is sent at once
        if ( Game.getGameModel().getSettings().getOptions().isEnabled( 16 ) && primaryButton.isVisible() ) {
            // Because layoutButtons also runs on each invalidate, this event is handled again
            // whenever the box is re-laid out.
            this.handleEvent( primaryButton.getPadding() );
        }
    }
}
