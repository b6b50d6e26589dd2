/*
 * A compound LinearLayout that shows a label, a colour swatch and an edit button, and holds one
 * colour as the int channels red, green and blue. The colour comes in as an "r:g:b" string through
 * setInfo or setColor, or from the presets in strCol when the user taps edit, which opens a dialog
 * whose GridView is backed by MyAdapter. Tapping a grid cell parses that preset into the channels,
 * repaints the swatch and the dialog's tip, and calls the OnColorChangeListener with the packed
 * colour. getText and getColor read the same channels back, as a string or as an int.
 */
package cn.com.garvozo.c9gui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.utils.LogTool;

public class PaletteView extends LinearLayout {
    private TextView palette_info;

    /**
     * Preset colours offered in the dialog grid; MyAdapter shows one cell per entry in this order,
     * so a click position indexes straight into this array.
     */
    private String[] strCol = {"255:255:255", "0:0:0", "255:0:0", "0:255:0", "255:255:0", "0:0:255", "160:0:255", "0:255:255"};
    private Button edit;
    private int red;
    private int green;
    private int blue;
    private String savedColor;
    private GridView gridView;
    private TextView show_col;
    private TextView tip;
    /**
     * Set when a preset is clicked; setInfo and setColor leave it unchanged, so it can differ from
     * getText and is null until the first click.
     */
    private String strColor;

    public String getK() {
        return key;
    }

    public void setK(String key) {
        this.key = key;
    }

    public String getL() {
        return label;
    }

    public void setL(String label) {
        this.label = label;
    }


    /**
     * Rebuilt from the channels on each call, so it reflects the latest setInfo, setColor or
     * click; with nothing set every channel is 0, giving 0:0:0.
     */
    public String getText() {
        LogTool.d("Palette", red + ":" + green + ":" + blue);
        return red + ":" + green + ":" + blue;
    }
    private String key,label;

    // palettecolor is given as "r:g:b"
    public void setInfo(String text, String palettecolor) {
        palette_info.setText(text);
        // Splits from the right. For "160:0:255" the last colon is at index 5, so redGreen is
        // "160:0" and blueText is "255", and redGreen then splits at index 3 into "160" and "0". A
        // string with fewer than two colons makes substring throw, and a non-numeric part makes
        // parseInt throw NumberFormatException.
        String redGreen = palettecolor.substring(0, palettecolor.lastIndexOf(":"));
        String blueText = palettecolor.substring(palettecolor.lastIndexOf(":") + 1);
        String redText = redGreen.substring(0, redGreen.lastIndexOf(":"));
        String greenText = redGreen.substring(redGreen.lastIndexOf(":") + 1);

        red = Integer.parseInt(redText);
        green = Integer.parseInt(greenText);
        blue = Integer.parseInt(blueText);

        show_col.setBackgroundColor(Color.rgb(red, green, blue));
        savedColor = red + ":" + green + ":" + blue;
        Log.d("Palette", "init: " + red + ":" + green + ":" + blue);


    }

    public void setInfo(String text) {
        palette_info.setText(text);
    }

    public void setInfoColor(int color) {
        palette_info.setTextColor(color);
    }



    public PaletteView(Context context) {
        this(context, null);
    }

    private OnColorChangeListener listener;


    /**
     * Packs the three channels into an opaque ARGB int through Color.rgb.
     */
    public int getColor() {
        return Color.rgb(red, green, blue);
    }

    /**
     * Parses the colour the same way as setInfo, but leaves the label alone and also repaints the
     * tip of a dialog that has already been opened.
     */
    public void setColor(String palettecolor) {
        String redGreen = palettecolor.substring(0, palettecolor.lastIndexOf(":"));
        String blueText = palettecolor.substring(palettecolor.lastIndexOf(":") + 1);
        String redText = redGreen.substring(0, redGreen.lastIndexOf(":"));
        String greenText = redGreen.substring(redGreen.lastIndexOf(":") + 1);

        red = Integer.parseInt(redText);
        green = Integer.parseInt(greenText);
        blue = Integer.parseInt(blueText);
        show_col.setBackgroundColor(Color.rgb(red, green, blue));
        if (tip != null) {
            tip.setBackgroundColor(Color.rgb(red, green, blue));
        }
        Log.d("Palette", "reset: " + red + ":" + green + ":" + blue);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_palette_layout, this);
        initView();
        initEvent();
    }

    private void initEvent() {
        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                gridViewChoose();
            }
        });
    }

    private void initView() {
        palette_info = (TextView) findViewById(R.id.palette_info);
        edit = (Button) findViewById(R.id.edit);
        show_col = (TextView) findViewById(R.id.show_col);
        if (tip != null) {
            tip.setBackgroundColor(Color.rgb(red, green, blue));
            Log.d("Palette", "rep: : " + red + ":" + green + ":" + blue);

            strColor = red + ":" + green + ":" + blue;
        }
    }

    public String getStrColor() {
        return strColor;
    }

    /**
     * Builds a new dialog on every call and points gridView and tip at its views, so later
     * setColor calls and clicks repaint the tip of the most recently opened dialog.
     */
    private void gridViewChoose() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_choose, null);
        gridView = (GridView) inflate.findViewById(R.id.gv);
        tip = (TextView) inflate.findViewById(R.id.show_tip);
        // The tip starts with the current colour, so the dialog shows the selection before any
        // tap.
        tip.setBackgroundColor(Color.rgb(red, green, blue));
        initGv();
        builder.setView(inflate);
        builder.create().show();
    }

    private void initGv() {
        MyAdapter myAdapter = new MyAdapter(getContext());
        gridView.setAdapter(myAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, int position, long l) {
                // Parses the clicked preset with the same right-to-left split as setInfo.
                String redGreen = strCol[position].substring(0, strCol[position].lastIndexOf(":"));
                String blueText = strCol[position].substring(strCol[position].lastIndexOf(":") + 1);
                String redText = redGreen.substring(0, redGreen.lastIndexOf(":"));
                String greenText = redGreen.substring(redGreen.lastIndexOf(":") + 1);
                red = Integer.parseInt(redText);
                green = Integer.parseInt(greenText);
                blue = Integer.parseInt(blueText);
                savedColor = strCol[position];
                show_col.setBackgroundColor(Color.rgb(red, green, blue));
                tip.setBackgroundColor(Color.rgb(red, green, blue));

                Log.d("Palette", "click: " + red + ":" + green + ":" + blue);

                strColor = red + ":" + green + ":" + blue;

                // The listener receives the packed int from Color.rgb, not the r:g:b string.
                if (listener != null) {
                    listener.onColorChange(Color.rgb(red, green, blue));
                }

            }
        });
    }

    public void setOnColorChangeListener(OnColorChangeListener l) {
        listener = l;
    }

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }

    /**
     * Grid adapter over strCol, where getItem and getItemId both return the position itself.
     */
    private class MyAdapter extends BaseAdapter {
        private Context mContext;

        private MyAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return strCol.length;
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Recycles convertView: a cell is inflated only when none is passed in, and its
            // TextView is cached in the tag through ViewHolder.
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.view_grid_item, null);
                holder.imageView = (TextView) view.findViewById(R.id.iv_item);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Parses the preset for this cell; for "255:255:0" this gives r=255, g=255 and b=0,
            // and the cell background is set to that colour.
            String redGreen = strCol[i].substring(0, strCol[i].lastIndexOf(":"));
            String blueText = strCol[i].substring(strCol[i].lastIndexOf(":") + 1);
            String redText = redGreen.substring(0, redGreen.lastIndexOf(":"));
            String greenText = redGreen.substring(redGreen.lastIndexOf(":") + 1);
            int r = Integer.parseInt(redText);
            int g = Integer.parseInt(greenText);
            int b = Integer.parseInt(blueText);

            holder.imageView.setBackgroundColor(Color.rgb(r, g, b));

            return view;
        }
    }

    private class ViewHolder {
        TextView imageView;
    }

}
