/*
 * Shows a popup that slides up from the bottom, lists refund reasons, and reports the row the user
 * confirms. One shared instance holds the context, the selection index, the confirm listener and
 * the last popup built, so calls go in order: getInstance, setContext, setOnItemViewClickListener,
 * initDialog, then showDialog. Tapping a row only moves selectPos and the adapter highlight.
 * Pressing OK passes selectPos to the listener and then dismisses. The close button and outside
 * touches dismiss without calling the listener.
 */
package com.quaratra.pointshops.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.RefundReasonBean;
import com.quaratra.pointshops.ui.refund.RefundReasonAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.List;

public class SelectedRefundReasonDialog {
    /**
     * Single shared dialog: every caller reuses the same context, selection and listener fields,
     * so a later caller's settings replace an earlier one's.
     */
    private static SelectedRefundReasonDialog instance;
    /**
     * Used to build the popup and the list's layout manager and adapter, so it must be set before
     * initDialog.
     */
    private Context mContext;
    public OnClickListener onClickListener;
    /**
     * Index of the highlighted row. initDialog seeds it, row taps move it, and OK hands it to the
     * listener.
     */
    private int selectPos = 0;
    private OnItemClickListener onItemClickListener;
    /**
     * Popup built by the latest successful initDialog; it stays null until then, and showDialog
     * dereferences it.
     */
    private BasePopupView basePopupView;

    private SelectedRefundReasonDialog() {

    }

    /**
     * Creates the instance lazily on first use; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static SelectedRefundReasonDialog getInstance() {
        if (instance == null) {
            synchronized (SelectedRefundReasonDialog.class) {
                if (instance == null) {
                    instance = new SelectedRefundReasonDialog();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the shared instance for chaining; the context is kept until the next call replaces
     * it.
     */
    public SelectedRefundReasonDialog setContext(Context context) {
        this.mContext = context;
        return instance;
    }


    /**
     * Builds a new popup on every call and replaces the previous one. Returns null when the list
     * is null or empty, so do not chain showDialog after it then. A defaultPos of -1 preselects the first
     * row, and 2 preselects the third.
     */
    public SelectedRefundReasonDialog initDialog(List<RefundReasonBean.RecordsBean> list, int defaultPos) {
        // Empty or null input builds nothing and leaves any earlier popup in basePopupView
        // untouched.
        if (list == null || list.size() <= 0) {
            return null;
        }
        // Any value other than -1 is used as given, with no range check against the list size.
        selectPos = defaultPos == -1 ? 0 : defaultPos;
        // Touching outside the popup dismisses it without reporting a selection.
        basePopupView = new XPopup.Builder(mContext)
                .dismissOnTouchOutside(true)
                .autoDismiss(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new BasePopupView(mContext) {
                    @Override
                    protected void onCreate() {
                        // The lookups below depend on these ids existing in dialog_refund_reason,
                        // the layout returned by getInnerLayoutId.
                        super.onCreate();
                        // Closing here skips the listener, so nothing is reported.
                        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                basePopupView.dismiss();
                            }
                        });
                        RecyclerView recyclerView = findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        RefundReasonAdapter adapter = new RefundReasonAdapter(mContext, list);
                        recyclerView.setAdapter(adapter);
                        // Seeds the highlight from the shared field, which at this point holds the
                        // value initDialog set.
                        adapter.setSelectPos(selectPos);
                        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> variableAdapter, View view, int position) {
                                // Keeps the field and the adapter in step: the field is what OK
                                // reports, and the adapter call moves the visible highlight.
                                selectPos = position;
                                adapter.setSelectPos(position);

                            }
                        });
                        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The listener is optional; with none set, OK just closes the
                                // popup. The view passed is the OK button, not a list row.
                                if (onItemClickListener != null) {
                                    onItemClickListener.onItemClick(v, selectPos);
                                }
                                // Called on the anonymous popup itself, which is the same popup
                                // basePopupView refers to; the listener has already run by this
                                // point.
                                dismiss();
                            }
                        });
                    }


                    @Override
                    protected int getInnerLayoutId() {
                        // This layout must contain dialog_close, recyclerView and tv_ok, which
                        // onCreate looks up.
                        return R.layout.dialog_refund_reason;
                    }


                });

        // Returns the shared instance so showDialog can be chained.
        return instance;

    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }

    /**
     * Replaces any earlier listener, since all callers share one instance.
     */
    public void setOnItemViewClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Must follow an initDialog that returned non-null, because basePopupView is otherwise null.
     * The isShow check stops a second call from showing the open popup again.
     */
    public SelectedRefundReasonDialog showDialog() {
        if (!basePopupView.isShow()) {
            basePopupView.show();
        }
        return instance;
    }

}
