package com.landevel.client.framework;

import com.landevel.client.framework.controller.Controller;
import com.landevel.client.framework.model.AppModel;
import com.landevel.client.framework.network.NetworkClient;
import com.landevel.client.framework.tools.Cipher;
import com.landevel.client.framework.tools.TimeUtil;
import com.landevel.client.framework.view.ResourceRegistry;
import com.landevel.client.framework.view.TextRenderer;
import com.landevel.client.framework.view.ViewManager;

import java.util.Random;

public final class GameHost {

	public static int nextSeed() {
		// linear congruential step, returns 15 bits
		return (int)( (seed = seed * 214013L + 2531011L) >> 16 & 0x7FFF);
	}
	
	public static int nextPositiveRandom() {
		int random = GameHost.random.nextInt();
		
		if( random < 0 )
			random *= -1;
		
		return random;
	}
	
	///////////////////////////////////////////////////
	///// game configurator
	///////////////////////////////////////////////////
	private static Game currentGame;
	
	public static void setGame(Game game) { 
		currentGame = game; 
	}
	
	public static Game getGame() {
		return currentGame;
	}
	


	// controller
	public static ViewManager getScreenManager() {
		return getGame().getController().getViewState();
	}
	
	// game settings
	public static final AppModel getSettings() {
		return getGame().getController().getSettings();
	}
	
	public static ResourceRegistry getDisplay() {
		return getGame().getDisplay();
	}
	
	public static NetworkClient getConnection() {
		return getGame().getController().getConnection();
	}
	
	public static Controller getController() {
		return getGame().getController();
	}
	
	public static TextRenderer getMenuPanel() {
		return getGame().getController().getViewState().graphics;
	}
	
	///////////////////////////////////////////////////
	///// seed
	///////////////////////////////////////////////////
	private static long seed;

	///////////////////////////////////////////////////
	///// RNG
	///////////////////////////////////////////////////
	private static Random random = new Random();
	
	public static Cipher log;
	
	static {
		seed = TimeUtil.now();
		
	}
}
