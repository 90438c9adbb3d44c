package com.landevel.client.framework.view.controls;

/**
* Column class
*/
final class Column {		    
    public TextControl header; /**Header control*/
    /**
     * 0 holds a StringBuffer, 1 a Button, 3 a Sprite; any other value leaves cells null.
     */
    public int align; /**Cell type*/	
    public String widthStyle; /**Column Width token*/
    public int width; /**Cell text alignment*/
    
    //Default ctor
    Column(){
    	header = new TextControl();
    	width = 0;
    }
} // Column
