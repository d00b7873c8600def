package adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.dorviria.R;
import com.dorviria.provider.ViewerUris;

/**
 * The rows of the device list (OpenDevicesMonitor): the provider's paired devices, with their connection state.
 */
public class DeviceAdapterImpl extends CursorAdapter {

    public DeviceAdapterImpl(Context context) {
        super(context, null, 0);
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        if (index < 0 || cursor.isNull(index)) {
            return "";
        }
        return cursor.getString(index);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_device, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        String deviceId = getString(cursor, ViewerUris.PairedDevicesColumns.DEVICE_ID);
        String deviceName = getString(cursor, ViewerUris.PairedDevicesColumns.DEVICE_NAME);
        String statusMessage = getString(cursor, ViewerUris.PairedDevicesColumns.STATUS_MESSAGE);
        boolean connected = "1".equals(getString(cursor, ViewerUris.PairedDevicesColumns.IS_CONNECTED))
                || "true".equalsIgnoreCase(getString(cursor, ViewerUris.PairedDevicesColumns.IS_CONNECTED));
        boolean paired = "1".equals(getString(cursor, ViewerUris.PairedDevicesColumns.IS_PAIRED))
                || "true".equalsIgnoreCase(getString(cursor, ViewerUris.PairedDevicesColumns.IS_PAIRED));

        ((TextView) view.findViewById(R.id.text_device_id)).setText(deviceId);
        ((TextView) view.findViewById(R.id.text_device_friendly_name)).setText(deviceName.length() > 0 ? deviceName : deviceId);

        String status = context.getString(connected ? R.string.device_connected : R.string.device_not_connected);
        if (!connected && paired) {
            status = context.getString(R.string.device_paired) + ", " + status;
        }
        if (statusMessage.length() > 0) {
            status += " (" + statusMessage + ")";
        }
        ((TextView) view.findViewById(R.id.text_device_status)).setText(status);
        ((ImageView) view.findViewById(R.id.image_device_status)).setImageResource(connected ? R.drawable.ic_tv_on : R.drawable.ic_tv_off);
    }
}
