/*
 * One ListBox column: its header widget, cell type, width key ("None" means flexible) and stored
 * width used when drawing text.
 */
package com.landevel.client.framework.view.controls;

final class ListColumn
{
    // Internal State Variables
    public TextControl           header;
    public int                   cellType;
    public String                widthKey;
    public int                   width;

    // Initialization and Destruction
    ListColumn()
    {
        header = new TextControl();
        width = 0;
    }
}
