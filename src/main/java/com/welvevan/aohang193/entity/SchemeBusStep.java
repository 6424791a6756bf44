package com.welvevan.aohang193.entity;

import com.amap.api.services.route.BusStep;

/**
 * One row of the transit plan detail: the AMap step it shows (null for the start and end rows)
 * and which part of the step the row stands for.
 */
public class SchemeBusStep {

    private final BusStep busStep;
    /**
     * The flags are independent, and nothing here stops two of them being true. The row kind is
     * whatever the caller set.
     */
    private boolean isStart;
    private boolean isEnd;
    private boolean isWalk;
    private boolean isBus;
    private boolean isRailway;
    private boolean isTaxi;

    /**
     * busStep is null for the start and end rows, so callers must check isStart and isEnd before
     * reading it.
     */
    public SchemeBusStep(BusStep busStep) {
        this.busStep = busStep;
    }

    public BusStep getBusStep() {
        return busStep;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public boolean isWalk() {
        return isWalk;
    }

    public void setWalk(boolean walk) {
        isWalk = walk;
    }

    public boolean isBus() {
        return isBus;
    }

    public void setBus(boolean bus) {
        isBus = bus;
    }

    public boolean isRailway() {
        return isRailway;
    }

    public void setRailway(boolean railway) {
        isRailway = railway;
    }

    public boolean isTaxi() {
        return isTaxi;
    }

    public void setTaxi(boolean taxi) {
        isTaxi = taxi;
    }
}
