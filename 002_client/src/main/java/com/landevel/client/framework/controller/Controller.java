package com.landevel.client.framework.controller;

import com.landevel.client.framework.ApplicationEvent;
import com.landevel.client.framework.Game;
import com.landevel.client.framework.model.AppModel;
import com.landevel.client.framework.network.NetworkClient;
import com.landevel.client.framework.network.Packet;
import com.landevel.client.framework.tools.Assert;
import com.landevel.client.framework.tools.ByteBuffer;
import com.landevel.client.framework.tools.RecordStore2;
import com.landevel.client.framework.tools.StreamSource;
import com.landevel.client.framework.tools.Timer;
import com.landevel.client.framework.view.ControlFactory;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.TextRenderer;
import com.landevel.client.framework.view.ViewEvent;
import com.landevel.client.framework.view.ViewManager;
import com.landevel.client.framework.view.panels.LicenseRegistrationPanel;
import com.landevel.client.framework.view.panels.LoginPanel;
import com.landevel.client.framework.view.panels.RegistrationPanel;

public abstract class Controller {
	///////////////////////////////
	///// constructor
	///////////////////////////////
	public Controller() {
		this.connection = null;
	}
	
	///////////////////////////////
	///// start session
	///////////////////////////////
	public final void start(TextRenderer screen, ResourceRegistry display, NetworkClient connection, StreamSource persistence) {
		// initialise session objects and state
		settings = createSettings();
		factory = createViewFactory();
		viewState = new ViewManager();
		viewState.setControlFactory( factory );

		// initialize connection
		this.connection = connection;

		// init persistence layer
		this.storage = persistence;

		// init controls
		getViewState().graphics = screen;

		// init
		init();
		
	}

	///////////////////////////////
	///// init
	///////////////////////////////
	protected void init() {
		// load the server configuration
		this.configLoaded = loadSessionKey();

		// setup defaults and flags
		getSettings().initialize();

		// load the profile data
		loadOptions();
		loadLevelState();
		loadProfile();

		////////////////////////////////
		///// track subscription state
		////////////////////////////////
		// update subscription state, save the profile when requested
		if( getSettings().updateStatus( getGameId() ) ) {
			saveProfile();
		}
	}
	
	///////////////////////////////
	///// begin session
	///////////////////////////////
	public final void beginSession() {
		// master config not loaded. abort
		if( !isConfigLoaded() ) {
			// show error message
			Game.getViewManager().showMessage( "Error", "MBConfigNotFound", 1, 2, 30 );
			// bail
			return;
		}
		
		// select start screen
		selectStartScreen();
	}
	
	///////////////////////////////
	///// select start screen
	///////////////////////////////
	protected final void selectStartScreen() {
		if( getSettings().getServerConfig().getOptions().hasFlag(262144) ) {
			getViewState().tryPushScreen( 3 );
			return;
		}
		if( getSettings().getServerConfig().getOptions().hasFlag(512) ) {
			getViewState().tryPushScreen( 4 );
			return;
		}
		goToNextScreen();
	}

	protected void onExit() {
		
	}
	
	///////////////////////////////
	///// end session
	///////////////////////////////
	public final void endSession() {
		// clear view stack
		getViewState().clearStack();
		// trigger on exit callback
		onExit();
	}

	public final ViewManager getViewState() {
		return viewState;
	}
	
	///////////////////////////////
	///// get model settings
	///////////////////////////////
	public final AppModel getSettings() {
		return settings;
	}

	///////////////////////////////
	///// get game identifier
	///////////////////////////////
	public abstract String getGameId();

	///////////////////////////////
	///// get game name (lobby paths and login)
	///////////////////////////////
	public abstract String getGameName();
	
	///////////////////////////////
	///// get connection
	///////////////////////////////
	public final NetworkClient getConnection() {
		return connection;
	}

	///////////////////////////////
	///// get persistence layer
	///////////////////////////////
	public final StreamSource getStorage() {
		return storage;
	}

	///////////////////////////////
	///// handle application events
	///////////////////////////////
	public final boolean handleEvent(ApplicationEvent event) {
		// set default handler status
		boolean handled = true;

		// handle application event
		switch( event.type ) {
			case 1:
			{
			// poll network client
			pollEvents();

			// perform on-ready routine
			onReady();

			// poll main connection
			connection.poll();

			// pause menu stack
			viewState.pauseAll();
			
			break;
			}
			// key input
			case 5:
			{
			// poll network client
			pollEvents();

			// pass the key to the view stack
			viewState.handleKey( event.value );

			// paint updates
			viewState.paintAll();
			
			break;
			}

			// tick
			case 6: {
			// tick menu stack
			viewState.paintAll();

			break;
			}

		default: {
			handled = false;
		}
		}

		// return handled status
		return handled;
	}

	///////////////////////////////
	///// handle task exit
	///////////////////////////////
	final void handleExit(boolean started) {
		if (started) {
			Game.getInstance().continueGame();
		} else {
			onReturn();
		}
	}
	
	///////////////////////////////
	///// poll events
	///////////////////////////////
	private void pollEvents() {
		// check if offline mode
		if( !isDemoMode() ) {
			// handle incoming packets
			Packet incoming = null;
			while( null != (incoming = connection.dequeue()) ) {
				// handle packet
				onNetworkMessage( incoming );
			}
		}
		
		// handle incoming view events
		ViewEvent viewEvent = null;
		while( null != (viewEvent = viewState.pollEvent()) ) {
			// handle view event
			onViewEvent( viewEvent );
		}

		// check model state
		if( getSettings().isReady() ) {
			getSettings().setReady( false );
			viewState.updateAll();
		}
	}

	///////////////////////////////
	///// on network message
	///////////////////////////////
	protected void onNetworkMessage(Packet packet) {
		
	}
	
	protected void onViewEvent(ViewEvent viewEvent) {
		switch( viewEvent.getId() ) {
			case 0:
			{
			// pop message box
			viewState.popControl();
			// handle the resulting transition
			handleTransition( viewEvent.getParam2(), viewEvent.getParam() );
			// forward the view event as well
			this.viewState.dispatchEvent( viewEvent );
			
			break;
			}
			case 5:
			{
			viewState.popControl();
	      
			break;
			}
			case 6:
			{
	    	// go to next screen
	      	goToNextScreen();
	      
			break;
	    	}
			case 7:
			{
	    	// clear control stack
		      getViewState().clearStack();
		      // go to login screen
		      handleExit( false );
	      
			break;
			}
			case 8:{
	    	// goto configurator backend
	    	Game.getInstance().continueGame();
	    	
	    	break;
	    	}
			case 10:{
	    	// default value
	    	boolean value = false;
	    	// parse licensekey code from license registration panel
	    	LicenseRegistrationPanel regPanel = (LicenseRegistrationPanel)getViewState().topControl();
	    	// check states
	    	if ( getSettings().getChecksumCount() == 2)
			{
				String codeBuf = regPanel.getCode();
				if ( getConnection().getTransport().validateCode(codeBuf) == 0)
				{
					// Subscribed 
					getSettings().startSubscription();
					getSettings().setSubscriptionDays(30);
					value = true;
				}
			}
			else
			{
				String codeBuf = regPanel.getCode();
				String fingerprintBuf = regPanel.getUserId();
				if (getSettings().isCompatible(codeBuf, fingerprintBuf))
				{
					String note = regPanel.initContainer();
					getSettings().setStatus(note, 2);
					value = true;
				}
			}

	    	// save main profile
	    	saveProfile();

	    	// valid subscription code
	    	if (value) {
	    		Game.getViewManager().showMessage( "LicenseRegistration_MBGoodCodeCaption", 
	    				"LicenseRegistration_MBGoodCodeBody", 1, 0, 8 );
	    		break;
	    	}

	    	// invalid subscription code
	    	Game.getViewManager().showMessage( "Warning", 
	    			"LicenseRegistration_MBBadCodeBody", 1, 2 );
	      
			break;
			}
			case 14:{
	    	// handle parameters from login panel
	    	LoginPanel loginPanel = (LoginPanel)getViewState().findControl( 7 );
	    	// login
	    	login( loginPanel.initContainer(), loginPanel.getPassword() );
	    	
	    	break;
	    	}
			case 15:
			{
	    	// open forgot password control
	    	getViewState().showScreen( 8 );
				
	    	break;
			}
			case 23:{
			    // open login control
			    getViewState().showScreen( 7 );
			  
			    break;
			}
			case 24:
			{
	    	// parse user from registration panel
	    	RegistrationPanel regPanel = (RegistrationPanel)this.getViewState().topControl();

	    	// set login display details
	    	getSettings().getOptions().setTitle( regPanel.getUserName() );
	    	getSettings().getOptions().setShowSubtitle(false);

	    	// save main profile changes
	    	saveMenuState();

	    	// open login control
	    	getViewState().showScreen( 7 );
		      
			break;
			}
			case 25:{
				Assert.assertTrue(false, "Controller.OnViewCommand, Language Selection not yet implemented.");
			}
			break;
			default:
			{
				// send the view event to overlay, if we are not handling it internally
				this.viewState.dispatchEvent( viewEvent );
				break;
			}
		}
	}


	///////////////////////////////
	///// on login
	///////////////////////////////
	protected final void login(String handle, String password) { 

		// trivial validity check
		if (handle.length() == 0 || password.length() == 0)
		{
			// report invalid credentials
			getViewState().showMessage( "Error", "MBInvalidLogin", 1, 0, 29 );
			return;
		}

		// display login progress message to the user
		getViewState().showMessage("MBLoggingInCaption", "MBLoggingInBody", 0, 0);
		getViewState().paintAll();

		StringBuffer errorBuf = new StringBuffer();
		// attempt to login
		int result = getConnection().login(handle, password, Game.getInstance().getTitle(), 
				Game.getInstance().getVersion(), Game.getInstance().getAssetPath(), getSettings().isFree(), 
				getSettings().getStatus(this.getGameId()) == 2, getGameVersion(), errorBuf);
		
		// remove login progress message
		getViewState().popControl();

		// success
		if (0 == result) {
			onLoginSuccess(handle,password);
		}
		// failure
		else {
			getViewState().showLobbyErrorWithCode(result, 29);
		}
		
	}

	///////////////////////////////
	///// handle transition
	///////////////////////////////
	protected void handleTransition(int transitionType, int transitionState) {
		// handle screen transition
		switch( transitionType ) {
			case 7:{
				// first button and no flag 2: show license registration
				if ( 0 == transitionState && !getSettings().getServerConfig().getOptions().hasFlag(2) ) {
					getViewState().switchTo( 6, false );
					((LicenseRegistrationPanel)getViewState().topControl()).setPendingCode(this.getGameId());
					// resume
					getViewState().resumeTop();
					// bail
					return;
				}

				if ( getSettings().getStatus( this.getGameId() ) == 3 ) {
					handleExit( true );
				}
				else {
					handleExit( false );
				}
				break;
			}
			case 8:{
				getViewState().clearStack();
				handleExit( false );
				break;
			}
			case 30:{
				// goto configurator backend
				Game.getInstance().continueGame();
				break;
			}
		}

	}

	protected void onReady() {
	}
  
	protected void onResume(){
	}
  
	protected void onLoginSuccess(String handle, String password) {
		  getSettings().setState(3);
		  
		  // set login display details
		  getSettings().getOptions().setTitle( getConnection().getUsername() );
		  // login panel, if present
		  LoginPanel loginPanel = (LoginPanel)this.getViewState().findControl(7);
		  
		  if (null != loginPanel) {
			  getSettings().getOptions().setShowSubtitle( loginPanel.isPasswordSaved() );
		  
			  if(loginPanel.isPasswordSaved())
				  getSettings().getOptions().setSubtitle( password );
		  }
		  
		  // save menu state
		  saveMenuState();
	}
	
	///////////////////////////////
	///// go to next screen
	///////////////////////////////
	protected final void goToNextScreen() {
		// check state
		if ( getSettings().getStatus(this.getGameId()) == 2 )
		{
			handleExit( false );
			return;
		}

		// use the license server
		if ( getSettings().getServerConfig().getOptions().hasFlag(1024) && 
				getSettings().getStatus(this.getGameId()) == 3 ){
			
	    	getViewState().switchTo( 6, false );
	        ((LicenseRegistrationPanel)getViewState().topControl()).setPendingCode(this.getGameId());
	        
	        // resume
	        getViewState().resumeTop();
		}
		else {
			getViewState().tryPushScreen( 5 );
		}

	}

	///////////////////////////////
	///// on return
	///////////////////////////////
	protected void onReturn() {}

	///////////////////////////////
	///// get world
	///////////////////////////////
	protected final com.landevel.client.framework.model.Game getWorld() {
		return getSettings().getGame();
	}
		
	///////////////////////////////
	///// save main profile
	///////////////////////////////
	protected final void saveProfile() {
		// pause the pass
		Game.getInstance().onPause();
		
		// save data repository
		RecordStore2 rs = storage.getStream();

		// open
		ByteBuffer buffer = new ByteBuffer();
		buffer.resetWithCapacity(false, AppModel.getMinProfiles());
		
		// write profile record data
		getSettings().writeSettings( buffer );
		
		ByteBuffer buffer0 = new ByteBuffer();
		buffer0.load(buffer.getData(),buffer.getData().length);
		
		String face = buffer0.readString();
		System.out.println("Writing to storage: " + face);

		// put main settings record into the main profile record store
		if ( rs.putString( "C1", 1 ) ) {
			// write profile record data
			rs.writeRecordFrom( buffer );

			// close
			rs.isOpen();

		}
		// resume the pass
		Game.getInstance().onResume();
	}

	///////////////////////////////
	///// save options
	///////////////////////////////
	public final void saveMenuState() {
		// save data repository
		RecordStore2 rs = storage.getStream();
		// open
		ByteBuffer buffer = new ByteBuffer();
		buffer.resetWithCapacity(false, getSettings().getMaxProfiles());
		// write options record data
		getSettings().writeOptions( buffer );
		// put the options record into the main profile record store
		if ( rs.putString( "C2", 1 ) ) {
			// write options record data
			rs.writeRecordFrom( buffer );
			// close
			rs.isOpen();
		}
	}

	///////////////////////////////
	///// save world save profile
	///////////////////////////////
	protected final void saveLevelState() {
		// save data repository
		RecordStore2 rs = storage.getStream();
		// open
		ByteBuffer buffer = new ByteBuffer();
		buffer.resetWithCapacity(false, getSettings().getGameId());
		// write profiles record data
		getSettings().writeProfiles( buffer );
		// put the profiles record blob into the main profile record store
		if ( rs.putString( "C3", 1 ) ) {
			// write profiles record data
			rs.writeRecordFrom( buffer );
			// close
			rs.isOpen();
		}
	}

	///////////////////////////////
	///// load main profile
	///////////////////////////////
	protected final boolean loadProfile() {
		// pause the pass
		Game.getInstance().onPause();
		// default result
		boolean result = false;
		// data repository
		RecordStore2 rs = storage.getStream();
		// open
		ByteBuffer buffer = new ByteBuffer();
		buffer.resetWithCapacity(true, AppModel.getMinProfiles());

		// get main settings record from the main profile record store
		if ( rs.putString( "C1", 0 ) ) {
			// read main profile record data
			if ( rs.readRecordInto( buffer ) ) {
				ByteBuffer buffer0 = new ByteBuffer();
				buffer0.load(buffer.getData(),buffer.getData().length);
				
				String face = buffer0.readString();
				System.out.println("Loading from storage: " + face);
				// read settings
				getSettings().readSettings( buffer );
				result = true;
			}
			// close
			rs.isOpen();
		}
		// resume the pass
		Game.getInstance().onResume();
		return result;
	}

	///////////////////////////////
	///// load session key
	///////////////////////////////
	protected final boolean loadSessionKey() {
		// default result
		boolean result = false;
		// data repository
		RecordStore2 rs = storage.getStream();
		// open
		StringBuffer data = new StringBuffer();

		// get server configuration record from the main profile record store
		if ( rs.putString( "C4", 0 ) ) {
			// read server configuration record data
			if ( rs.readRecordString( data ) ) {
				// read server configuration
				getSettings().loadServerConfig( data.toString() );
				result = true;
			}
			// close
			rs.isOpen();
		}
		return result;
	}

	///////////////////////////////
	///// load options
	///////////////////////////////
	protected final boolean loadOptions() {
		// default result
		boolean result = false;
		// data repository
		RecordStore2 rs = storage.getStream();
		// open
		ByteBuffer buffer = new ByteBuffer();
		buffer.resetWithCapacity(true, getSettings().getMaxProfiles());

		// get options record blob from the main profile record store
		if ( rs.putString( "C2", 0 ) ) {
			// read options record blob data
			if ( rs.readRecordInto( buffer ) ) {
				// read game options
				getSettings().getOptions().readState( buffer );
				result = true;
			}
			// close
			rs.isOpen();
		}

		// force the visible option on, if flagged
		if ( getSettings().getServerConfig().getOptions().hasFlag(16384) ) {
			getSettings().getOptions().setVisible( true );
		}
		// force the visible option off, if flagged
		else if (getSettings().getServerConfig().getOptions().hasFlag(32768)) {
			getSettings().getOptions().setVisible( false );
		}

		// force the selectable option on, if flagged
		if ( getSettings().getServerConfig().getOptions().hasFlag(65536) ) {
			getSettings().getOptions().setSelectable( true );
		}
		// force the selectable option off, if flagged
		else if (getSettings().getServerConfig().getOptions().hasFlag(131072)) {
			getSettings().getOptions().setSelectable( false );
		}

		return result;
	}

	///////////////////////////////
	///// load world save profile
	///////////////////////////////
	protected final boolean loadLevelState() {
		// default result
		boolean result = false;
		// data repository
		RecordStore2 rs = storage.getStream();
		// open
		ByteBuffer buffer = new ByteBuffer();
		buffer.resetWithCapacity(true, getSettings().getGameId());

		// get profile record blob from the main profile record store
		if ( rs.putString( "C3", 0 ) ) {
			// read profile record blob data
			if ( rs.readRecordInto( buffer ) ) {
				// read profile record blob data
				getSettings().readProfiles( buffer );
				result = true;
			}
			// close
			rs.isOpen();
		}
		return result;
	}
	
	protected boolean isDemoMode() {
		return false;
	}
	
	protected final boolean isConfigLoaded() { return configLoaded; }

	///////////////////////////////
	///// get connected state
	///////////////////////////////
	public abstract boolean isOnline();

	///////////////////////////////
	///// create game settings
	///////////////////////////////
	protected abstract AppModel createSettings();

	///////////////////////////////
	///// create control factory
	///////////////////////////////
	protected abstract ControlFactory createViewFactory();

	///////////////////////////////
	///// get server URL
	///////////////////////////////
	protected abstract String getServerUrl();

	///////////////////////////////
	///// get the "min,max" version the login reply must match
	///////////////////////////////
	protected abstract String getGameVersion();

	public abstract void update();
	///////////////////////////////
	///// members
	///////////////////////////////
	// persistence layer
	private StreamSource storage;
	// timer
	protected Timer options = new Timer();
	// screen manager
	private ViewManager viewState;
	// control factory
	private ControlFactory factory;
	// model
	private AppModel settings;
	// configuration loaded
	private boolean configLoaded = false;
	// networking stack
	private NetworkClient connection;
	
}
