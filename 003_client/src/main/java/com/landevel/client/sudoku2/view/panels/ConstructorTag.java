/*
 * Empty type that BoardCell and HighlightSegment take as a constructor parameter; BoardPanel
 * passes null for it.
 */
package com.landevel.client.sudoku2.view.panels;

final class ConstructorTag
{
}
