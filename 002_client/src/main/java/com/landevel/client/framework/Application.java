package com.landevel.client.framework;

import com.landevel.client.framework.controller.Controller;
import com.landevel.client.framework.network.NetworkClient;
import com.landevel.client.framework.tools.Size;
import com.landevel.client.framework.tools.StreamSource;
import com.landevel.client.framework.view.ResourceFactory;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.TextRenderer;

import java.util.Vector;

public abstract class Application {
	// abstract methods
	public abstract Size getScreenSize();
	public abstract int getStartState();
	public abstract String getTitle();
	public abstract String getVersion();
	public abstract String getAssetPath();
	public abstract String getServerUrl();
	public abstract void continueGame();
	public abstract boolean hasMoreFrames();
	public abstract void onPause();
	public abstract void onResume();
	abstract protected int initialState();
	
	/**
	 * Constructs a new game instance with the provided controller.
	 */
	public Application(Controller controller) {
		this.controller = controller;
		// no state yet
		state = -1;
	}
	
	public final void run2() {

		// run initial state
		state = initialState();

		// init screen
		screen.updateSize(state);
		
		controller.start(screen, display, connection, persistence);

		// start session
		controller.beginSession();
		
		// simulate game flow loop
		while ( hasMoreFrames() ) {
			// process application events
			while( processNextEvent() ) {
				// no ops
			}
		}
		
		// end session
		controller.endSession();
		
		// reset connection
		connection.reset();
		
	}
	
	public final ResourceRegistry getDisplay() {
		return display;
	}

	public final Controller getController() {
		return controller;
	}
	
	public static String getGameName() {
		return Game.getScreenManager().getString( "GameName" );
	}
	
	public final boolean processNextEvent() {
		// extract application event
		boolean hasEvent = null != controller && 0 != events.size();
		if( hasEvent ) {
			// extract first event
			ApplicationEvent event = (ApplicationEvent) events.firstElement();
			events.removeElementAt(0);
			// translate application event to controller 
			controller.handleEvent(event);
		}
		return hasEvent;
	}
	
	public final void postEvent(ApplicationEvent event) {
		events.addElement(event);
	}
	
	public boolean busy;
	public boolean stopRequested;
	/** Set once the application has been asked to quit; the frame loop then ends. */
	public boolean quitting;
	///////////////////////////////////////////////
	///// members
	///////////////////////////////////////////////
	// state
	protected int state;
	// display
	protected ResourceRegistry display;
	// application event queue
	private Vector events = new Vector();
	// controller
	private Controller controller;

	// main screen
	protected TextRenderer screen; 
	
	// context
    protected ResourceFactory menu;
	
	// networking stack
	protected NetworkClient connection;
	// persistence layer
	protected StreamSource persistence;

}
