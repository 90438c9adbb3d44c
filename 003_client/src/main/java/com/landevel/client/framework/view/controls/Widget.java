package com.landevel.client.framework.view.controls;

import com.landevel.client.framework.Game;
import com.landevel.client.framework.tools.Color;
import com.landevel.client.framework.tools.IntFlags;
import com.landevel.client.framework.tools.Point;
import com.landevel.client.framework.tools.Point2;
import com.landevel.client.framework.tools.Rect;
import com.landevel.client.framework.view.MediaResource;
import com.landevel.client.framework.view.TextPainter;
import com.landevel.client.framework.view.ViewEvent;

import java.util.Vector;

/**
 * Base UI node. It holds a state bitmask (1 visible, 2 enabled, 4 focused, 8 modal, 16
 * highlighted), explicit or skin-named bounds, and an ordered child list. Later children paint on
 * top and are tried first for events.
 */
public abstract class Widget {
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Wrapper functions

    // Visibility (flag 1)
    public final void show() {
        setVisible( true );
    }

    /**
     * onShow and onHide fire only when visibility actually changes.
     */
    public final void setVisible( boolean show ) {
        // Avoid unneeded calls
        if ( this.isVisible() == show ) {
            return;
        }

        // Show this widget if it's hidden
        if ( show ) {
            flags.setFlag( 1, true );

            onShow();
        }
        // Hide this widget
        else {
            // Clear the visibility flag
            flags.clearFlag( 1 );
            // A hidden widget must not keep the input
            if ( this.acceptsInput() ) {
                // The view manager is handed null before updateFocus runs, so input moves off the
                // widget being hidden.
                Game.getViewManager().dispatchEvent( null );
                Game.getViewManager().updateFocus();
            }

            onHide();
        }
    }


    public final void hide() {
        setVisible( false );
    }

    public final boolean isVisible() {
        return flags.hasFlag( 1 );
    }

    // Enabled state (flag 2)
    public final void enable() {
        setEnabled( true );
    }

    public final void setEnabled( boolean enable ) {
        // Avoid unneeded calls
        if ( this.isEnabled() == enable ) {
            return;
        }

        // Enable this widget
        if ( enable ) {
            flags.setFlag( 2, true );
        }
        // Disable this widget
        else {
            // Focus is dropped before onEnableChange fires, so the callback sees the widget
            // unfocused.
            flags.clearFlag( 2 );
            // Widget disabled, won't accept any input
            if ( this.isFocused() ) {
                this.setFocused( false );
                Game.getViewManager().updateFocus();
            }
        }

        onEnableChange();
    }

    public final void disable() {
        setEnabled( false );
    }

    public final boolean isEnabled() {
        return flags.hasFlag( 2 );
    }

    // Focus state (flag 4)
    public final void focus() {
        setFocused( true );
    }

    public final void setFocused( boolean focus ) {
        // Avoid unneeded calls
        if ( this.isFocused() == focus ) {
            return;
        }

        if ( focus ) {
            // Focus requests are ignored unless the widget is visible, enabled and modal. The view
            // manager learns of the new focus before onFocus runs.
            if ( this.isVisible() && this.isEnabled() && this.isModal() ) {
                flags.setFlag( 4, true );

                Game.getViewManager().dispatchEvent( this );

                onFocus();
            }
        } else {
            // On losing focus, the view manager is handed null before onBlur runs.
            flags.clearFlag( 4 );
            Game.getViewManager().dispatchEvent( null );

            onBlur();
        }
    }

    public final boolean isFocused() {
        return flags.hasFlag( 4 );
    }

    // Modality (flag 8)
    public final void press() {
        this.setModal( true );
    }

    public final void setModal( boolean select ) {
        if ( select ) {
            flags.setFlag( 8, true );
        } else {
            flags.clearFlag( 8 );
            // Losing modality also clears the focus
            this.setFocused( false );
        }
    }

    public final boolean isModal() {
        return flags.hasFlag( 8 );
    }

    // Highlighted state (flag 16)
    public final void setHighlighted( boolean show ) {
        if ( show ) {
            flags.setFlag( 16, true );
        } else {
            flags.clearFlag( 16 );
        }
    }

    public final boolean isHighlighted() {
        return flags.hasFlag( 16 );
    }

    // Text alignment properties
    public final void setTextAlignment( int alignment ) {
        this.alignment = alignment;
    }

    public final int getTextAlignment() {
        return this.alignment;
    }

    // Layout properties and RTTI
    public final void setSkin( String skin ) {
        this.skinName = skin;
        // Recompute the layout
        invalidate();
    }

    /**
     * Explicit bounds replace any skin by setting the skin to "None"; setSkin does the reverse.
     */
    public final void setBoundsRect( final Rect rect ) {
        this.skinName = "None";
        this.bounds = rect.copy();
        // Recompute the layout
        invalidate();
    }

    public final void setBounds( int left, int top, int width, int height ) {
        this.skinName = "None";
        // Changes the stored rect in place.
        this.bounds.setFromPointAndSize( new Point( left, top ), new Point2( width, height ) );
        // Recompute the layout
        invalidate();
    }

    public final Rect getBoundsRect() {
        // With a skin set, the rect is looked up on every call. Otherwise the stored rect itself
        // is returned, so a caller's changes alter this widget's bounds.
        if ( this.skinName.equals( "None" ) ) {
            return bounds;
        } else {
            return lookupRectangle( skinName );
        }
    }

    // Return the area occupied by the widget layout
    public Rect getLayoutBounds() {
        return getBoundsRect();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Tree hierarchy functions

    // Parent and child retrieval
    public final void setParent( Widget parent ) {
        // Don't do anything if the 'new' parent is the same as the original
        if ( this.parent != parent ) {
            // Remove ourself from the original parent
            final Widget temp = this.parent;
            // The field changes before the old parent's removeChild runs, so that call takes its
            // list-only branch instead of calling back here. addChild likewise finds the parent
            // already set and only inserts.
            this.parent = parent;

            if ( temp != null ) {
                temp.removeChild( this );
            }

            // Add ourself as a child of the new parent (only if its non null)
            if ( this.parent != null ) {
                this.parent.addChild( this );
            }
        }
    }

    public final Widget getParent() {
        return parent;
    }

    public final void applyPadding( final ViewEvent data ) {
        dispatchToChildren( data );
    }

    public final void setPaddingLeft( int left ) {
        this.padding.setLeft( left );
    }

    public final void setPaddingTop( int top ) {
        this.padding.setTop( top );
    }

    public final void setPaddingRight( int right ) {
        this.padding.setParam2( right );
    }

    public final void setPadding( final ViewEvent padding ) {
        this.padding = padding.copy();
    }

    public final ViewEvent getPadding() {
        return padding;
    }

    public final void setPriority( int priority ) {
        this.priority = priority;
    }

    public final int getPriority() {
        return priority;
    }

    // Full tree update functions
    public final void updateTree() {
        // Update this widget
        onUpdate();

        // Update child widgets
        int count = getChildCount();

        for ( int i = 0; i < count; ++i ) {
            getChild( i ).updateTree();
        }
    }

    public final void layoutTree() {
        // Complete our layout first
        onLayout();

        // Lay out all child widgets
        int count = getChildCount();
        for ( int i = 0; i < count; ++i ) {
            getChild( i ).layoutTree();
        }
    }

    // Full tree drawing functions
    public final void drawTree( TextPainter paint ) {
        // Draw the tree if this widget is visible
        if ( this.isVisible() ) {
            // Prepare the painter state
            paintSelf( paint );
            // Performing own painting tasks
            onPaint( paint );

            // Draw all child widgets
            int count = getChildCount();
            // Children paint in list order inside this widget's pushed state. Later children land
            // on top, and the state is popped only after the whole subtree.
            for ( int i = 0; i < count; ++i ) {
                getChild( i ).drawTree( paint );
            }

            // Perform post-paint self tasks
            endPaint( paint );

        }
    }

    // Event handling functions
    public final void dispatchEvent( int message, boolean[] handled ) {
        // Ignore events while hidden or disabled, and the empty message
        if ( !this.isVisible() ||
                !this.isEnabled() ||
                message == 0 ) {
            return;
        }

        // Retrieve the optimal widget to send the event to
        Widget widget = null;
        this.childrenOffered = false;
        // Handle the event here if this widget takes input, is the root, is highlighted
        // or has the message as its priority
        if ( this.acceptsInput() ||
                ( null == this.getParent() ) ||
                this.isHighlighted() ||
                message == this.priority ) {

            // handled is a one-element out flag. Once handled[0] is set, dispatch stops here.
            onEvent( message, handled );

            if ( handled[0] ) {
                return;
            }
        }

        // Children already offered the message by the default onEvent are not sent it again
        if ( !this.childrenOffered ) {
            widget = hitTest( message );
        }

        if ( null != widget ) {
            widget.dispatchEvent( message, handled );
        }
    }

    // Notify this widget that its layout must be recomputed
    public final void invalidate() {
        onInvalidate();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Protected interface

    // By default only the focused widget accepts input
    public boolean acceptsInput() {
        return this.isFocused();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Event processing functions
    protected final void handleEvent( ViewEvent data ) {
        // Route 0 queues the event at the view manager, 1 sends it to the parent's children,
        // and any other value is dropped.
        switch ( data.getRoute() ) {
            // Queue at the view manager
            case 0: {
                Game.getViewManager().queueEvent( data );
            }
            break;

            // up chain
            case 1: {
                // Dispatch to parent
                if ( null != this.getParent() ) {
                    // The base applyPadding walks every descendant of the parent, last child
                    // first, including this widget. It acts only where dispatchToChildren is
                    // overridden.
                    this.getParent().applyPadding( data );
                }
            }
            break;
        }
    }

    /**
     * Saves the painter state and clips to this widget's bounds
     * @param painter
     */
    protected void paintSelf( TextPainter painter )
    {
        // Must be matched by endPaint; drawTree pairs them around onPaint and the children.
        painter.pushState();
        painter.setClipRect( getBoundsRect() );
    }

    protected static void endPaint( TextPainter painter ) {
        painter.popState();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Protected helper functions

    /**
     * Passes the event to the children, last child first
     * @param data
     */
    protected void dispatchToChildren( ViewEvent data ) {
        //Dispatch backwards
        int count = getChildCount();

        for ( int i = count - 1; i >= 0; --i ) {
            getChild( i ).applyPadding( data );
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //Event callbacks


    protected void onUpdate(){}

    protected void onPaint(TextPainter painter){}
    protected void onShow(){}
    protected void onHide(){}
    protected void onEnableChange(){}
    protected void onEvent(int message, boolean[] handled){

        // By default, the message is offered to children from the last one down, stopping once it
        // is handled.
        this.childrenOffered = true;
        for(int i = this.getChildCount() - 1; i >= 0 && !handled[0]; --i) {
            Widget temp = this.getChild(i);
            temp.dispatchEvent(message,handled);
        }

    }

    protected void onFocus(){}
    protected void onBlur(){}
    protected void onInvalidate(){}
    protected void onLayout(){}

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Hierarchy internal bulk storage

    public final void addChild( Widget widget ) {
        insertChild( getChildCount(), widget );
    }

    /**
     * A widget already in the list is not inserted twice, but it is still made this widget's
     * child. index must lie between 0 and the child count.
     */
    public final void insertChild( int index, Widget widget ) {
        int found = 0;
        int count = getChildCount();

        for ( int i = 0; i < count && ( found == 0 ); ++i ) {
            // Skip widgets that are already children
            if ( this.children.elementAt( i ) == widget ) {
                found = 1;
            }
        }

        if ( found == 0 ) {
            this.children.insertElementAt( widget, index );
        }

        // Skipped when setParent already set the parent, which ends the mutual recursion.
        if ( widget.getParent() != this ) {
            widget.setParent( this );
        }
    }

    public final void removeChild( final Widget widget ) {
        int found = 0;
        // Detaching from the parent calls back here to remove the child from the list
        if ( widget.getParent() == this ) {
            // setParent(null) calls back here with the parent already cleared, which reaches the
            // else branch that removes the child from the list.
            widget.setParent( null );

        } else {
            int count = getChildCount();

            for ( int i = 0; i < count && ( found == 0 ); ++i ) {
                if ( this.children.elementAt( i ) == widget ) {
                    this.children.removeElementAt( i );

                    found = 1;
                }
            }
        }
    }

    /**
     * Only empties the list; the removed children's parent field is left as it was.
     */
    public void clearChildren() {
        this.children.removeAllElements();
    }

    /**
     * Moves the child to the end of the list, so it paints last and is tried first for events. A
     * widget that is not a child is ignored.
     */
    public final void bringToFront( final Widget widget ) {
        int count = getChildCount();
        int found = 0;

        for ( int i = 0; i < count && ( found == 0 ); ++i ) {
            Widget child = (Widget) this.children.elementAt( i );

            if ( child == widget ) {
                this.children.removeElementAt( i );
                this.children.addElement( widget );
                found = 1;
            }
        }
    }

    public final int getChildCount() {
        return children.size();
    }

    public final Widget getChild( int index ) {
        return (Widget) children.elementAt( index );
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // String resource retrieval

    public static Point lookupPoint( String name ) {
        return Game.getScreenManager().getPoint( name );
    }

    public static Point2 lookupSize( String name ) {
        return Game.getScreenManager().getSize( name );
    }

    public static String lookupText( String name ) {
        return Game.getScreenManager().getString( name );
    }

    public static final Color lookupColor( final String name ) {
        return Game.getScreenManager().getColor( name );
    }

    public static final Rect lookupRectangle( final String name ) {
        return Game.getScreenManager().getRect( name );
    }

    public static int lookupInt( final String name ) {
        return Game.getScreenManager().getConstant( name );
    }

    public static final String lookupString( final String name ) {
        return Game.getScreenManager().getString( name );
    }

    public static final MediaResource lookupTexture( final String name ) {
        return Game.getScreenManager().getBitmap( name );
    }
    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Flag management

    protected IntFlags flags = new IntFlags();

    public IntFlags getStateFlags() {
        return stateFlags;
    }

    public final boolean isReady() {
        return ready;
    }

    private IntFlags stateFlags = new IntFlags();

    ////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Composite widget management

    private Rect bounds = new Rect();

    private String skinName;

    private ViewEvent padding = new ViewEvent();

    protected boolean ready = false;
    private int priority;

    private int alignment;

    private Vector children = new Vector();
    private Widget parent;
    private boolean childrenOffered;

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Creation and destruction functions

    public Widget() {
        new Vector();
        initDefaults();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Helper functions
    private void initDefaults() {
        // Alignment 9 is left (8) plus top (1). Flag 10 is 2 plus 8; visibility stays off, so a
        // new widget starts hidden.
        this.alignment = 9;
        this.skinName = "None";
        // enabled and modal by default
        flags.setFlag( 10, true );
        this.priority = 0;
    }


    // Finds the child, searched from the last one down, that should receive the message
    private Widget hitTest( int position ) {
        Widget widget = null;

        // A visible, enabled child that is highlighted, or whose priority equals the message, is
        // taken directly; otherwise its subtree is searched. The first non-null result, from the
        // last child down, wins.
        for ( int i = this.getChildCount() - 1; i >= 0 && null == widget; --i ) {
            Widget temp = this.getChild( i );
            if ( temp.isVisible() && temp.isEnabled() ) {
                widget = ( temp.isHighlighted() || position == temp.getPriority() ) ? temp : temp.hitTest( position );
            }
        }
        return widget;
    }

}
