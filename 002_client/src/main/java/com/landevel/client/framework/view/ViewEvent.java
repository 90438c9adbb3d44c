package com.landevel.client.framework.view;

/**
 * An event that a view sends: a type, two parameters and a route. Route 0 queues the event at the
 * view manager for the controller; route 1 hands it to the parent's layout pass. Each slot has the
 * getter name most of its callers use (a message box result carries the pressed button in the first
 * parameter and the message id in the second).
 */
public final class ViewEvent {
    private int type = -1;
    private int p1 = -1;
    private int p2 = -1;
    private int route = 0;

    public ViewEvent() {
    }

    public ViewEvent(int type) {
        this.type = type;
    }

    public ViewEvent(int type, int p1) {
        this(type);
        this.p1 = p1;
    }

    public ViewEvent(int type, int p1, int p2) {
        this(type, p1);
        this.p2 = p2;
    }

    public ViewEvent(int type, int p1, int p2, int route) {
        this(type, p1, p2);
        this.route = route;
    }

    public final ViewEvent copy() {
        return new ViewEvent(type, p1, p2, route);
    }

    // the type


    public final int getId() {
        return type;
    }





    public final void setCode(int type) {
        this.type = type;
    }


    // the first parameter

    public final int getParam() {
        return p1;
    }






    public final void setValue(int p1) {
        this.p1 = p1;
    }


    // the second parameter



    public final int getParam2() {
        return p2;
    }

    public final void setParam2(int p2) {
        this.p2 = p2;
    }

    // the route

    public final int getRoute() {
        return route;
    }
}
