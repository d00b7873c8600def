/*
 * Base class for sensors whose delegate is a LocationEventListener: subclasses assign
 * locationListener, and both getLocationListener and the inherited getListener return that same
 * field.
 */
package com.fenronor.jedai.core.internal;

public abstract class SensorBase extends ListenerRegistry {


    protected LocationEventListener locationListener;

    public final LocationEventListener getLocationListener(){
        return this.locationListener;
    }

    public SensorBase(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public final Object getListener() {
        return locationListener;
    }

}
