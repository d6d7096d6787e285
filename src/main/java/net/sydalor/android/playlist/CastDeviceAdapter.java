/*
 * Supplies media routes to a list widget, one row per route, showing the route's name. Rows are
 * recycled: a new row is inflated and given a holder cached in its tag, while a reused row only
 * has its text updated.
 */
package net.sydalor.android.playlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.mediarouter.media.MediaRouter;

import java.util.List;

import mnn.Android.R;

import net.sydalor.android.views.ViewUtils;

/**
 * Adapter for rendering routes in cast device dialog.
 */
public final class CastDeviceAdapter extends BaseAdapter {

    /**
     * Must be assigned before the adapter is queried; every method dereferences it and casts
     * entries to MediaRouter.RouteInfo.
     */
    public List devices;

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        MediaRouter.RouteInfo device = (MediaRouter.RouteInfo) devices.get(position);
        // The id comes from the route's string form, so it follows the route's content rather than
        // its position.
        return device.toString().hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CastDeviceHolder holder;
        if (convertView == null) {
            convertView = ViewUtils.inflate(parent, R.layout.components_cast_device_list_item, parent, false);
            holder = new CastDeviceHolder();
            holder.deviceName = convertView.findViewById(R.id.device_name_list_item);
            convertView.setTag(holder);
        } else {
            holder = (CastDeviceHolder) convertView.getTag();
        }
        MediaRouter.RouteInfo device = (MediaRouter.RouteInfo) devices.get(position);
        holder.deviceName.setText(device.getName());
        return convertView;
    }

}
