/*
 * Shows a full-width popup list of eight fixed colour swatches and reports the one the user clicks
 * through OnColorChangeListener. The constructor inflates the popup layout and hands the "R:G:B"
 * strings to MenuCallAdapter, which paints each row and attaches focus, key and click listeners.
 * All rows share one ItemFocusHelper: its itemMovePosition is set to 2 when a row gains focus,
 * changed by D-pad keys, and forced to 0 on click before the listener is called. MyAdapter and
 * ViewHolder form a ListView-style adapter over the list field.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;

import java.util.List;

public class BackgroundColorSpinner<T> extends PopupWindow { 
	private Context activity; 
	private LayoutInflater inflater; 
	private List<T> list; 
	private RecyclerView mListView;
	private MenuCallAdapter mAdapter;
	private OnColorChangeListener ivClickListener;


	/**
	 * Each entry is decimal red:green:blue; its index is the row position, and onBindViewHolder
	 * parses it into that row's swatch colour.
	 */
	private String[] strCol = new String[]{"255:255:255", "0:0:0", "255:0:0", "0:255:0", "255:255:0", "0:0:255", "160:0:255", "0:255:255"};
	private int defaultSel;
	/**
	 * Runs no init(), so the popup gets no content view, adapter or listener.
	 */
	public BackgroundColorSpinner() {}



	/**
	 * 构造方法
	 */
	public BackgroundColorSpinner(Context activity, OnColorChangeListener ivClickListener, int defaultSel) {
		super(activity);

		this.defaultSel = defaultSel;
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.ivClickListener = ivClickListener;
		init();
	}

	/**
	 * 设置属性
	 */
	private void init() {
		View view = inflater.inflate(R.layout.spiner_video_type_layout, null);
		
		setContentView(view); 
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT); 
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); 
		// Focusable so the popup receives key events, which the rows' D-pad handling relies on.
		setFocusable(true); 
		// Alpha 0 makes the popup's own background invisible, leaving only what the inflated
		// layout draws.
		ColorDrawable dw = new ColorDrawable(0x00000000); 
		setBackgroundDrawable(dw);
		
		mListView = (RecyclerView) view.findViewById(R.id.ll_recyclerView);
		// The adapter holds the same array reference as strCol, so row count and colours come
		// straight from it.
		mAdapter = new MenuCallAdapter(strCol);
		mListView.setLayoutManager(new LinearLayoutManager(activity));
		mListView.setAdapter(mAdapter);
	}

	/**
	 * Reads from list, which must be set before any count or item is asked for; getView reuses
	 * convertView through the ViewHolder in its tag and shows each item's toString().
	 */
	private class MyAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int postion) {
			return list.get(postion);
		}

		@Override
		public long getItemId(int postion) {
			return postion;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// A null convertView means no recycled row, so the row is inflated and its child views
			// are cached once; otherwise the cached holder is fetched.
			if (convertView == null){
				vh = new ViewHolder();
				convertView = inflater.inflate(R.layout.spiner_item_layout, null);
				vh.tvName = (TextView) convertView.findViewById(R.id.tv_name);
				vh.ll_spinner = (LinearLayout) convertView.findViewById(R.id.ll_spinner);
				vh.iv_view = convertView.findViewById(R.id.iv_view);
				convertView.setTag(vh);
			}else{
				vh = (ViewHolder) convertView.getTag();
			}
			vh.tvName.setText(getItem(position).toString());
			Log.e("TAG", "Current>>" );
			return convertView;
		}

	}

	private class ViewHolder{
		private TextView tvName;
		private LinearLayout ll_spinner;
		private View iv_view;

	}






	public interface OnColorChangeListener{
		void onColorChange(String txt, int position);
	}



	public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder>   {
		/**
		 * One helper serves the whole adapter, so itemMovePosition and itemView follow whichever
		 * row last gained focus rather than each row separately.
		 */
		private BackgroundColorSpinner<T>.MenuCallAdapter.ItemFocusHelper helper = new ItemFocusHelper();
		public String[] mStrArray;
		public MenuCallAdapter(String[] mStrArray) {
			this.mStrArray = mStrArray;

		}



		@Override
		public BackgroundColorSpinner<T>.MenuCallAdapter.AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(activity).inflate(R.layout.spiner_common_item_layout, parent, false);
			return new AllCallHolder(view);
		}

		@Override
		public void onBindViewHolder(final BackgroundColorSpinner<T>.MenuCallAdapter.AllCallHolder holder, final int position) {
			// Example: "160:0:255" gives redGreen "160:0" and blue "255", then red "160" and green
			// "0". The call is Color.rgb(160, 0, 255).
			String redGreen = mStrArray[position].substring(0, mStrArray[position].lastIndexOf(":"));
			String blue = mStrArray[position].substring(mStrArray[position].lastIndexOf(":") + 1);
			String red = redGreen.substring(0, redGreen.lastIndexOf(":"));
			String green = redGreen.substring(redGreen.lastIndexOf(":") + 1);
			// Integer.parseInt throws NumberFormatException on a non-numeric part, and Color.rgb
			// uses the numbers as given, so every entry in strCol keeps each channel within 0 to
			// 255.
			holder.tv_name.setBackgroundColor(Color.rgb(Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue)));
			holder.ll_spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						// Focus highlight; the key listener below is installed anew each time the
						// row gains focus, replacing the previous one.
						holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.color_804881F3));

						helper.onFocus(v);
						holder.ll_spinner.setOnKeyListener(new View.OnKeyListener() {
							@Override
							public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
								// Only key-down is handled; key-up and other actions return false
								// and pass on.
								if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
									return false;
								}
								// Example: right after focus itemMovePosition is 2, so RIGHT is
								// not consumed here; onSoftKeyDown then sets it to 0 and returns
								// false, letting focus move.
								if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
									if (helper.isSelectedFav()) {
										helper.itemMovePosition = 1;
										return true;
									}
								} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
									// LEFT while at 1 or 2 sets 0 and consumes the key, so focus
									// stays on this row; at 0 it falls through to onSoftKeyDown.
									if (!helper.isSelectedFav()) {
										helper.itemMovePosition = 0;
										return true;
									}
								} else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
									// Center resets to 0 and is not consumed, because
									// onSoftKeyDown returns false for it, so the view's click
									// still fires and onClick sees position 0.
									helper.itemMovePosition = 0;
								}
								return helper.onSoftKeyDown(keyCode);
							}
						});
					} else {
						// Losing focus clears the highlight and hides iv_view; the key listener
						// stays attached, but onSoftKeyDown acts only while itemView is focused.
						holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
						holder.iv_view.setVisibility(View.GONE);
						helper.onUnFocus(v);
					}
				}
			});

			holder.ll_spinner.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This popup has no other listener, so every click is the colour chosen.
					helper.itemMovePosition = 0;
					if (helper.isSelectedFav()) {
						if (ivClickListener != null)
						{
							// Sends the row's colour string together with defaultSel as passed to
							// the constructor, not the row position.
							ivClickListener.onColorChange(mStrArray[position], defaultSel);
						}
					}
				}
			});
		}

		@Override
		public int getItemCount() {
			return mStrArray.length;
		}

		class AllCallHolder extends RecyclerView.ViewHolder{
			TextView tv_name;
			View iv_view;
			LinearLayout ll_spinner;

			AllCallHolder(View view) {
				super(view);
				tv_name = (TextView) view.findViewById(R.id.tv_name);
				iv_view = view.findViewById(R.id.iv_view);
				ll_spinner = (LinearLayout) view.findViewById(R.id.ll_spinner);

			}
		}
		private class ItemFocusHelper {
			/**
			 * 左右移动位置，0是收藏位置，1是呼叫位置
			 */
			private int itemMovePosition;
			private View itemView;


			private boolean isSelectedFav() {
				return itemMovePosition == 0;
			}

			/**
			 * Its body is empty, so calls to it change nothing and itemMovePosition is the
			 * helper's only state that matters.
			 */
			private void selectItemView(View view, boolean isLeft, boolean isRight) {
			}

			/**
			 * 2 marks a freshly focused row, neither 0 nor 1.
			 */
			void onFocus(View view) {
				this.itemView = view;
				itemMovePosition = 2;
				selectItemView(view, true, false);

			}

			void onUnFocus(View view) {
				selectItemView(view, false, false);
			}

			/**
			 * Returns true, consuming the key, only for LEFT from 1 and for both volume keys;
			 * every other case returns false so normal focus movement goes on, and nothing changes
			 * unless itemView still holds focus.
			 */
			boolean onSoftKeyDown(int keyCode) {
				if (null != itemView && itemView.isFocused()) {
					switch (keyCode) {
						case KeyEvent.KEYCODE_DPAD_LEFT:
							if (itemMovePosition == 1) {
								itemMovePosition = 0;
								selectItemView(itemView, true, false);
								return true;
							} else if (itemMovePosition == 0) {
								selectItemView(itemView, true, false);
							}
							break;
						case KeyEvent.KEYCODE_DPAD_RIGHT:

							if (itemMovePosition == 0) {
								itemMovePosition = 1;
								selectItemView(itemView, true, false);
							} else if (itemMovePosition == 1) {
								selectItemView(itemView, false, true);
							} else {

								selectItemView(itemView, true, false);
								itemMovePosition = 0;
							}
							break;
						case KeyEvent.KEYCODE_VOLUME_DOWN:
							return true;
						case KeyEvent.KEYCODE_VOLUME_UP:
							return true;
						// UP and DOWN reset to 0 and return false so the list moves focus to the
						// neighbouring row.
						case KeyEvent.KEYCODE_DPAD_UP:
							itemMovePosition = 0;
							break;
						case KeyEvent.KEYCODE_DPAD_DOWN:
							itemMovePosition = 0;
							break;
						default:
							break;
					}
				}

				return false;
			}
		}
	}
}
