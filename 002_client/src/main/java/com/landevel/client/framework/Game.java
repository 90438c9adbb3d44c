/*
 * Gives static access to the running application and two random sources. setInstance must run
 * before any getter, since each getter dereferences the stored application and its controller.
 * nextSeededInt steps a time-seeded linear congruential sequence, and nextRandomInt folds
 * java.util.Random output to non-negative.
 */
package com.landevel.client.framework;

import com.landevel.client.framework.controller.Controller;
import com.landevel.client.framework.model.AppModel;
import com.landevel.client.framework.network.NetworkClient;
import com.landevel.client.framework.tools.StringMap;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.TextRenderer;
import com.landevel.client.framework.view.ViewManager;

import java.util.Random;

public final class Game {

	/**
	 * All callers share one seed and so one sequence; e.g. seed 0 becomes 2531011, and 2531011 >>
	 * 16 masked to 15 bits gives 38.
	 */
	public static int nextSeededInt() {
		// linear congruential step, returns 15 bits
		return (int)( (seed = seed * 214013L + 2531011L) >> 16 & 0x7FFF);
	}
	
	public static int nextRandomInt() {
		int random = Game.random.nextInt();
		
		// Integer.MIN_VALUE has no positive negation, so it maps to 0, keeping results in
		// 0..Integer.MAX_VALUE.
		if( random < 0 )
			random = (random == Integer.MIN_VALUE) ? 0 : -random;
		
		return random;
	}
	
	///////////////////////////////////////////////////
	///// game configurator
	///////////////////////////////////////////////////
	private static Application currentGame;
	
	public static void setInstance(Application game) { 
		currentGame = game; 
	}
	
	public static Application getInstance() {
		return currentGame;
	}
	


	// controller
	public static ViewManager getViewManager() {
		return getInstance().getController().getViewState();
	}
	
	// game settings
	public static final AppModel getGameModel() {
		return getInstance().getController().getSettings();
	}
	
	public static ResourceRegistry getScreenManager() {
		return getInstance().getDisplay();
	}
	
	public static NetworkClient getNetworkManager() {
		return getInstance().getController().getConnection();
	}
	
	public static Controller getController() {
		return getInstance().getController();
	}
	
	/**
	 * Valid only after the controller's start has assigned the view manager's graphics.
	 */
	public static TextRenderer getMainView() {
		return getInstance().getController().getViewState().graphics;
	}
	
	///////////////////////////////////////////////////
	///// seed
	///////////////////////////////////////////////////
	private static long seed;

	///////////////////////////////////////////////////
	///// RNG
	///////////////////////////////////////////////////
	private static Random random = new Random();
	
	public static StringMap texts;
	
	static {
		// A time-based start makes the seeded sequence differ between runs unless the clock reads
		// the same.
		seed = TimeUtil.now();
		
	}
}
