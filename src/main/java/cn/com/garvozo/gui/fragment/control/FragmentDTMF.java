/*
 * DTMF keypad for an ongoing call. initView inflates the layout and binds the input field and
 * twelve key buttons; initData registers the back-key listener with the host activity and routes
 * every button click to onClick. Each key press appends its symbol to the input field and sends
 * that single symbol through CommonRequest.sendDTMF. Back hides the fragment, and onDestroyView
 * unregisters the listener.
 */
package cn.com.garvozo.gui.fragment.control;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.request.common.CommonRequest;

public class FragmentDTMF extends BaseFragment implements View.OnClickListener{

    /**
     * Holds the symbols pressed so far. Nothing in this class clears it, so it keeps growing for
     * the life of the view.
     */
    private EditText key_number_input_ed;
    private FrameLayout fragment_dtmf;
    private Button key_number_0;
    private Button key_number_1;
    private Button key_number_2;
    private Button key_number_3;
    private Button key_number_4;
    private Button key_number_5;
    private Button key_number_6;
    private Button key_number_7;
    private Button key_number_8;
    private Button key_number_9;
    private Button key_number_xing;
    private Button key_number_jing;


    @Override
    public View initView(LayoutInflater inflater) {
        // Views are looked up on the returned view directly, because this runs before the fragment
        // holds a view.
        View view = inflater.inflate(R.layout.fragment_dtmf_set, null);

        fragment_dtmf = view.findViewById(R.id.fragment_dtmf);

        key_number_input_ed = view.findViewById(R.id.key_number_input_ed);
        key_number_1 = view.findViewById(R.id.key_number_1);
        key_number_2 = view.findViewById(R.id.key_number_2);
        key_number_3 = view.findViewById(R.id.key_number_3);
        key_number_4 = view.findViewById(R.id.key_number_4);
        key_number_5 = view.findViewById(R.id.key_number_5);
        key_number_6 = view.findViewById(R.id.key_number_6);
        key_number_7 = view.findViewById(R.id.key_number_7);
        key_number_8 = view.findViewById(R.id.key_number_8);
        key_number_9 = view.findViewById(R.id.key_number_9);
        key_number_xing = view.findViewById(R.id.key_number_xing);
        key_number_0 = view.findViewById(R.id.key_number_0);
        key_number_jing = view.findViewById(R.id.key_number_jing);


        return view;
    }

    @Override
    public void initData() {
        // The cast requires the host to be a ConferenceControlActivity. The matching unregister
        // happens in onDestroyView.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
        // The input field shares this click listener, but onClick has no branch for its id, so
        // tapping the field sends nothing.
        key_number_input_ed.setOnClickListener(this);
        key_number_1.setOnClickListener(this);
        key_number_2.setOnClickListener(this);
        key_number_3.setOnClickListener(this);
        key_number_4.setOnClickListener(this);
        key_number_5.setOnClickListener(this);
        key_number_6.setOnClickListener(this);
        key_number_7.setOnClickListener(this);
        key_number_8.setOnClickListener(this);
        key_number_9.setOnClickListener(this);

        key_number_xing.setOnClickListener(this);
        key_number_0.setOnClickListener(this);
        key_number_jing.setOnClickListener(this);
    }


    /**
     * Returns true only for ll_back, after hiding this fragment; hiding keeps the view and the
     * input text. Every other id returns false.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int id) {
            if (id == R.id.ll_back) {
                Log.i(TAG, "onClickId: ll_back --> FragmentDTMF");
                if (getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.hide(FragmentDTMF.this);
                    transaction.commit();//要加，否则无作用
                }
                return true;
            }
            return false;
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistration runs only if the fragment still has an activity at this point.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();

    }



    @Override
    public void onClick(View v) {
        // Maps each key id to one symbol: key_number_xing sends "*", key_number_jing sends "#",
        // and the numbered keys send their digit. Any other id is ignored.
        int i = v.getId();
        if(i==R.id.key_number_1){
            initKeyDTMF("1");
        }else if(i==R.id.key_number_2){
            initKeyDTMF("2");
        }else if(i==R.id.key_number_3){
            initKeyDTMF("3");
        }else if(i==R.id.key_number_4){
            initKeyDTMF("4");
        }else if(i==R.id.key_number_5){
            initKeyDTMF("5");
        }else if(i==R.id.key_number_6){
            initKeyDTMF("6");
        }else if(i==R.id.key_number_7){
            initKeyDTMF("7");
        }else if(i==R.id.key_number_8){
            initKeyDTMF("8");
        }else if(i==R.id.key_number_9){
            initKeyDTMF("9");
        }else if(i==R.id.key_number_xing){
            initKeyDTMF("*");
        }else if(i==R.id.key_number_0){
            initKeyDTMF("0");
        }else if(i==R.id.key_number_jing){
            initKeyDTMF("#");
        }

    }

    /**
     * Appends the symbol, puts the cursor at the end and sends only the new symbol. For example,
     * with "12" shown, pressing key_number_3 shows "123", puts the cursor at 3 and sends "3", not
     * "123".
     */
    private void initKeyDTMF(String s) {

        Log.i(TAG, "initKeyDTMF: " + s);
        String input =  key_number_input_ed.getText().toString();
        input =  input+s;
        key_number_input_ed.setText(input);
        // Moving the cursor to the end keeps the newest symbol in view and appended at the end.
        key_number_input_ed.setSelection(input.length());

        CommonRequest.getInstance().sendDTMF(s);
    }
}
