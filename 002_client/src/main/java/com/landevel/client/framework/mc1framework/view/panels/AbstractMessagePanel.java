/*
 * An abstract game screen that shows a timed message label and a demo label, asks for confirmation
 * before two exit actions, and turns keys into view events. In layoutChildren, events 123 and 135
 * open confirmation boxes with ids 25 and 24. The answer comes back through onSizeChanged, where
 * button 0 dispatches 125 or 136. onUpdate has to run repeatedly to tick both timers: it hides the
 * message label when messageDurationTimer ticks, and it hides the demo label when messageTimer
 * ticks in state 1.
 */
package com.landevel.client.framework.mc1framework.view.panels;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.mrdframework.view.panels.GameScreen;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.controls.Label;
import com.landevel.client.framework.view.controls.TextControl2;

public abstract class AbstractMessagePanel extends GameScreen {

	/**
	 * Configured in the constructor but only joins the screen when a subclass calls showDemoLabel.
	 */
	private TextControl2 demoLabel          = new TextControl2(       );
	private Timer        messageTimer       = new Timer(              );
	private TextControl2 messageLabel       = new TextControl2(       );
	private Label        actionButton       = new Label(              );
	/**
	 * Started by showMessageTimed with the requested duration; onUpdate hides messageLabel when
	 * its tick() returns true.
	 */
	private Timer        messageDurationTimer = new Timer(              );
	/**
	 * Read through isMessageActive; while true, showMessageTimed hides the label instead of
	 * showing new text.
	 */
	private boolean      messageActive      = false;

	public AbstractMessagePanel() {
		this.setRegionName("Screen");
		this.messageActive  = false;
		this.demoLabel.setRegionName( "Game_Demo_Lbl"  );
		this.demoLabel.setCaption   ( "Text"           );
		this.demoLabel.setVisible   ( true             );
		this.messageLabel.setRegionName( "Game_Message_Lbl"  );
		this.messageLabel.setCaption   ( "Caption"           );
		this.messageLabel.setPriority  ( 32                  );
		this.messageLabel.setEditable  ( true                );
		this.messageLabel.setIcon      ( new Color( 5 ) );
		this.messageLabel.setVisible   ( true );
	}

	@Override
	protected void layoutChildren(final ViewEvent settings) {
		super.layoutChildren(settings);
		final int code = settings.getId();
		switch(code){
			case 123:
				// ask before retiring from the game (message box id 25)
				Game.getViewManager().showMessage( "MSGBOX_RETIRE_CONFIRM_CAPTION"
						                , "MSGBOX_RETIRE_CONFIRM_TEXT"
						                , 3
						                , 1
						                , 25
						                , -1 );
			break;
			case 135:
				// ask before quitting the game (message box id 24)
				Game.getViewManager().showMessage( "MSGBOX_QUIT_CONFIRM_CAPTION"
                        , "MSGBOX_QUIT_CONFIRM_TEXT"
                        , 3
                        , 1
                        , 24
                        , -1 );
			break;
		}
	}

	@Override
	protected void onShow() {
		super.onShow();
		// The chat is hidden each time this screen is shown.
		this.setChatVisible(false);
	}

	@Override
	protected final void onHide() {
		super.onHide();
		// Stops the demo-label countdown so it does not run on while the screen is hidden.
		this.messageTimer.stop();
	}

	@Override
	protected void onInit() {
		super.onInit();
	}

	protected final void onUpdate() {
		super.onUpdate();
		// gameplay mode 1: demonstration
		if (Game.getGameModel().getState() == 1) {
			if (this.messageTimer.tick()) {
				if (this.demoLabel.isVisible()) this.demoLabel.hide();
			}
		}
		// Checked in every state, unlike the demo check above, so timed messages expire in any
		// mode.
		if ( this.messageDurationTimer.tick() ) this.messageLabel.hide();
	}

	@Override
	public final void propagateKey(final int key, final boolean [] used){
		// in demonstration mode any key leaves the game
		if (Game.getGameModel().getState() == 1) {
			// In this branch the key is neither marked used nor passed to the superclass.
			dispatchEvent(new ViewEvent(126));
		} else
		switch (key){
			// Key 108 dispatches event 120 and marks the key used only while chat is closed; with
			// chat open, the break means the key is neither used here nor passed to super.
			case 108: 	if (!this.isChatOpen()){
												this.dispatchEvent(new ViewEvent(120));
												used[0] = true;
											}
											break;
			default:						super.propagateKey(key, used);
		}
	}

	public final void onSizeChanged(final int id, final int button){
		super.onSizeChanged(id, button);
		// Button 0 on box 25 (retire) dispatches 125, and button 0 on box 24 (quit) dispatches
		// 136; any other id or button does nothing beyond the superclass call.
		if (id == 25) {
			if (0 == button){
				dispatchEvent(new ViewEvent (125));
			}
		}
		if (id == 24) {
			if (0 == button){
				dispatchEvent(new ViewEvent(136));
			}
		}
	}

	protected void resetNotice(final boolean trail) {
		super.resetNotice(trail);
	}

	protected final void showDemoLabel(){
		this.addChild(this.demoLabel);
	}

	protected final TextControl2 getMessageLabel(){
		return this.messageLabel;
	}

	protected final Label getActionButton(){
		return this.actionButton;
	}

	protected final void showMessage(final String text){
		// Uses a fixed duration of 2000 Timer units.
		this.showMessageTimed(text, 2000);
	}

	protected final void showMessageTimed(final String text, final int duration){
		// Empty text, or a message already active, hides the label and returns without starting
		// the timer; a null text throws NullPointerException from equals.
		if((text.equals("")) || (this.isMessageActive())){
			this.messageLabel.hide();
			return;
		}
		this.messageLabel.setDirectText(text);
		this.messageLabel.setVisible(true);
		// Once this timer ticks, onUpdate hides the label again.
		this.messageDurationTimer.startTimer(duration, false);
	    System.out.println("DoMessage=> " + text + "\t durration time=> " + duration );
	}

	protected final boolean isMessageActive() {
		return this.messageActive;
	}

}
