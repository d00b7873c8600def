package di;

import com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutor;
import com.fenronor.jedai.core.activity.driving.transportation.TransportationModelExecutorImpl;

/**
 * Module of the transportation model: the {@link TransportationModelExecutor} is the
 * {@link TransportationModelExecutorImpl} (TransportationModelExecutorFactory).
 */
public final class Transform {
    public final TransportationModelExecutor apply(TransportationModelExecutorImpl executor) {
        return executor;
    }
}
