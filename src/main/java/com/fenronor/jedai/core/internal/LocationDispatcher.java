package com.fenronor.jedai.core.internal;

import android.location.Location;
import android.os.Bundle;

import java.util.Collection;

/**
 * The platform location listener of a location sensor: hands each callback on to the registered
 * {@link LocationEventListener}s, each on its own Handler's thread. Subclasses first pass each location to the
 * {@link Dispatcher} ({@link #source}).
 */
public abstract class LocationDispatcher implements LocationEventListener {

    protected final Dispatcher source;

    protected final Collection<PrioritizedEntry<LocationEventListener>> listeners;

    public LocationDispatcher(Dispatcher source, Collection<PrioritizedEntry<LocationEventListener>> listeners) {
        this.source = source;
        this.listeners = listeners;
    }

    @Override
    public void onLocationChanged(final Location location) {
        for (final PrioritizedEntry<LocationEventListener> entry : listeners) {
            entry.handler.post(new Runnable() {
                @Override
                public void run() {
                    entry.listener.onLocationChanged(location);
                }
            });
        }
    }

    @Override
    public void onProviderDisabled(final String provider) {
        for (final PrioritizedEntry<LocationEventListener> entry : listeners) {
            entry.handler.post(new Runnable() {
                @Override
                public void run() {
                    entry.listener.onProviderDisabled(provider);
                }
            });
        }
    }

    @Override
    public void onProviderEnabled(final String provider) {
        for (final PrioritizedEntry<LocationEventListener> entry : listeners) {
            entry.handler.post(new Runnable() {
                @Override
                public void run() {
                    entry.listener.onProviderEnabled(provider);
                }
            });
        }
    }

    @Override
    public void onStatusChanged(final String provider, final int status, final Bundle extras) {
        for (final PrioritizedEntry<LocationEventListener> entry : listeners) {
            entry.handler.post(new Runnable() {
                @Override
                public void run() {
                    entry.listener.onStatusChanged(provider, status, extras);
                }
            });
        }
    }
}
