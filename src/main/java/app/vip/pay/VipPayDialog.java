/*
 * Shows a full-screen membership purchase dialog that lists up to three products, lets the user
 * pick a plan and a pay channel, and starts payment once the agreement is accepted. The
 * constructor runs initView, which binds views and then calls initEvents; that registers the
 * dialog on the default EventBus, prepares the WeChat API, decides which pay channels to show and
 * requests the product list. The list arrives as an EventBus event handled by VipBus. A successful
 * PayEvent starts checkOrderStatus, whose background thread polls the server and posts a
 * PayResultEvent, which payResultEvent turns into a success dialog or a toast. The paying flag is
 * shared by the UI thread and the polling thread, and onDetachedFromWindow clears it and
 * unregisters from the bus.
 */
package app.vip.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.common.util.screen.ScreenSize;

import com.blankj.utilcode.util.NetworkUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.net.BaseDto;
import com.welvevan.aohang193.net.CacheUtils;
import com.welvevan.aohang193.net.DataResponse;
import com.welvevan.aohang193.net.HttpUtils;
import com.welvevan.aohang193.net.InterfaceManager.LoginNet;
import com.welvevan.aohang193.net.InterfaceManager.PayInterface;
import com.welvevan.aohang193.net.Linq;
import com.welvevan.aohang193.net.PayDao;
import com.welvevan.aohang193.net.common.CommonApiService;
import com.welvevan.aohang193.net.common.dto.OrderStatusDto;
import com.welvevan.aohang193.net.common.vo.LoginVO;
import com.welvevan.aohang193.net.common.vo.OrderVO;
import com.welvevan.aohang193.net.common.vo.ProductFeatureVO;
import com.welvevan.aohang193.net.common.vo.ProductVO;
import com.welvevan.aohang193.net.common.vo.UserFeatureVO;
import com.welvevan.aohang193.net.constants.FeatureEnum;
import com.welvevan.aohang193.net.constants.PayTypeEnum;
import com.welvevan.aohang193.net.event.AutoLoginEvent;
import com.welvevan.aohang193.net.event.PayEvent;
import com.welvevan.aohang193.net.event.PayResultEvent;
import com.welvevan.aohang193.ui.HttpPrivacy193Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IWXAPIEventHandler so that registerWx can pass this dialog to handleIntent; both
 * callbacks are empty.
 */
public class VipPayDialog extends BaseDialog implements IWXAPIEventHandler {

    /**
     * Host activity, used for toasts, alert dialogs, the result code, PayDao and the WeChat API.
     */
    public final Activity activity;
    /**
     * The price views are filled by VipBus; the leftPrice views are only recoloured by the plan
     * click handlers.
     */
    public TextView price1, oldPrice1, leftPrice1;
    public TextView price2, leftPrice2;
    public TextView price3, leftPrice3;
    public TextView payButton;

    /**
     * 1 means WeChat and 2 means Alipay; pay maps 1 to WXPAY_APP and any other value to
     * ALIPAY_APP.
     */
    public int payType = 1;
    public TextView plan1Title;
    public TextView plan2Title;
    public TextView plan3Title;

    /**
     * Stays null until VipBus receives a non-empty list; pay indexes it with selectedPlan.
     */
    public ArrayList<ProductVO> productList;
    /**
     * Written on the UI thread and read by the polling thread, so it is an AtomicBoolean and each
     * side sees the other's writes.
     */
    public final AtomicBoolean paying = new AtomicBoolean();
    /**
     * Zero-based index into productList, set by the plan click handlers and reset to 0 each time
     * VipBus runs.
     */
    public int selectedPlan;
    public ImageView wxCheck;
    public ImageView alipayCheck;
    public LinearLayout wxLayout;
    public LinearLayout alipayLayout;
    public LinearLayout plan1Bg;
    public LinearLayout plan2Bg;
    public LinearLayout plan3Bg;
    public View divider;
    /**
     * Created in registerWx and handed to PayDao at each pay call.
     */
    public IWXAPI wxApi;

    /**
     * initView runs inside the constructor, so views are bound and product loading is already
     * requested before the caller shows the dialog.
     */
    public VipPayDialog(@NonNull Activity activity) {
        super(activity, R.style.dialogTheme2);
        this.activity = activity;
        initView();
    }

    private void onFinishClick(View view) {
        dismiss();
    }

    /**
     * Resets the login date through LoginNet and sets RESULT_OK on the host activity, so the
     * caller can tell the purchase went through, then closes the dialog.
     */
    private void onPaySuccessOk(DialogInterface dialog, int v) {
        LoginNet.resetLoginDate();
        activity.setResult(Activity.RESULT_OK);
        dismiss();
    }

    /**
     * The three plan handlers differ only in the index. Each gives the chosen card the vip_s
     * background and white text, and gives the other two vip_n and #333333.
     */
    private void onPlan1Click(View view) {
        selectedPlan = 0;
        plan1Bg.setBackgroundResource(R.mipmap.vip_s);
        plan2Bg.setBackgroundResource(R.mipmap.vip_n);
        plan3Bg.setBackgroundResource(R.mipmap.vip_n);
        price1.setTextColor(Color.parseColor("#ffffff"));
        leftPrice1.setTextColor(Color.parseColor("#ffffff"));
        price2.setTextColor(Color.parseColor("#333333"));
        leftPrice2.setTextColor(Color.parseColor("#333333"));
        price3.setTextColor(Color.parseColor("#333333"));
        leftPrice3.setTextColor(Color.parseColor("#333333"));
    }

    private void onPlan2Click(View view) {
        selectedPlan = 1;
        plan1Bg.setBackgroundResource(R.mipmap.vip_n);
        plan2Bg.setBackgroundResource(R.mipmap.vip_s);
        plan3Bg.setBackgroundResource(R.mipmap.vip_n);
        price1.setTextColor(Color.parseColor("#333333"));
        leftPrice1.setTextColor(Color.parseColor("#333333"));
        price2.setTextColor(Color.parseColor("#ffffff"));
        leftPrice2.setTextColor(Color.parseColor("#ffffff"));
        price3.setTextColor(Color.parseColor("#333333"));
        leftPrice3.setTextColor(Color.parseColor("#333333"));
    }

    private void onPlan3Click(View view) {
        selectedPlan = 2;
        plan1Bg.setBackgroundResource(R.mipmap.vip_n);
        plan2Bg.setBackgroundResource(R.mipmap.vip_n);
        plan3Bg.setBackgroundResource(R.mipmap.vip_s);
        price1.setTextColor(Color.parseColor("#333333"));
        leftPrice1.setTextColor(Color.parseColor("#333333"));
        price2.setTextColor(Color.parseColor("#333333"));
        leftPrice2.setTextColor(Color.parseColor("#333333"));
        price3.setTextColor(Color.parseColor("#ffffff"));
        leftPrice3.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Both channel rows route through selectPayType so the stored type and the check icons change
     * together.
     */
    private void onWxClick(View view) {
        selectPayType(1);
    }

    private void onAlipayClick(View view) {
        selectPayType(2);
    }

    private void onPayClick(View view) {
        pay();
    }

    /**
     * Checks run in a fixed order: network first, then the agreement. Without agreement it only
     * shows the overlay and returns. The overlay's continue button sets agreed and calls pay
     * again.
     */
    public final void pay() {
        if (!NetworkUtils.isConnected()) {
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreed) {
            rootLayout.setVisibility(View.VISIBLE);
            return;
        }

        //获取支付类型
        PayTypeEnum pte = payType == 1 ? PayTypeEnum.WXPAY_APP : PayTypeEnum.ALIPAY_APP;
        // The PayDao singleton gets the activity and the WeChat API before PayInterface.pay runs;
        // onDetachedFromWindow clears the activity again.
        PayDao.getInstance().setActivity(activity).setApi(wxApi);
        ProductVO vo = null;
        // A null or empty list leaves vo null, so the user gets the "select a product" toast
        // instead of a pay call.
        if (productList != null && productList.size() > 0) {
            vo = productList.get(selectedPlan);
        }
        if (vo != null) {
            PayInterface.pay(activity, vo, pte, "", "");
        } else {
            Toast.makeText(activity, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Retry calls loadProducts, which shows progress again and requests the list again. The back
     * key can cancel the dialog, but a touch outside cannot.
     */
    public final void showInitError() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadProducts();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Not cancellable, so pressing OK, which leads to onPaySuccessOk, is the only way out.
     */
    public final void showPaySuccess() {
        new AlertDialog.Builder(activity)
                .setTitle("提示").setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> onPaySuccessOk(dialog, which))
                .show();
    }

    /**
     * Stores the type and sets both icons. For example, 2 gives WeChat vip_check_n and Alipay
     * vip_check_s. A value other than 1 or 2 unchecks both, while pay still treats it as Alipay.
     */
    public final void selectPayType(int wx1Alipay2) {
        this.payType = wx1Alipay2;
        wxCheck.setImageResource(wx1Alipay2 == 1 ? R.mipmap.vip_check_s : R.mipmap.vip_check_n);
        alipayCheck.setImageResource(payType == 2 ? R.mipmap.vip_check_s : R.mipmap.vip_check_n);
    }

    /**
     * 接收产品列表并显示会员方案
     *
     * @param list 产品列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VipBus(ArrayList<ProductVO> list) {
        // Lists of one, two or three items show that many cards, titled by describePlan and priced
        // with pattern "0.00", so 19.9 becomes "19.90". A longer list is still stored and
        // selection is reset, but no card is filled. Exceptions are printed and swallowed. A null
        // or empty list shows the init error only while this dialog is not showing.
        int len;
        if (list != null && list.size() > 0) {
            try {
                productList = list;
                len = list.size();
                if (len == 1) {
                    plan1Bg.setVisibility(View.VISIBLE);
                    String planName1 = describePlan(list.get(0));
                    plan1Title.setText(planName1 + "会员");
                    price1.setText("" + new DecimalFormat("0.00").format(list.get(0).getPrice()));
                    // setFlags replaces every paint flag with just strike-through and anti-alias,
                    // which draws the old price crossed out.
                    oldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice1.setText("原价" + new DecimalFormat("0.00").format(list.get(0).getOldPrice()));
                } else if (len == 2) {
                    plan1Bg.setVisibility(View.VISIBLE);
                    plan2Bg.setVisibility(View.VISIBLE);
                    String planName1 = describePlan(list.get(0));
                    plan1Title.setText(planName1 + "会员");
                    price1.setText("" + new DecimalFormat("0.00").format(list.get(0).getPrice()));
                    String planName2 = describePlan(list.get(1));
                    plan2Title.setText(planName2 + "会员");
                    price2.setText("" + new DecimalFormat("0.00").format(list.get(1).getPrice()));
                    oldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice1.setText("原价" + new DecimalFormat("0.00").format(list.get(0).getOldPrice()));
                    oldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice2.setText("原价" + new DecimalFormat("0.00").format(list.get(1).getOldPrice()));
                } else if (len == 3) {
                    plan1Bg.setVisibility(View.VISIBLE);
                    plan2Bg.setVisibility(View.VISIBLE);
                    plan3Bg.setVisibility(View.VISIBLE);
                    String planName1 = describePlan(list.get(0));
                    plan1Title.setText(planName1 + "会员");
                    price1.setText("" + new DecimalFormat("0.00").format(list.get(0).getPrice()));
                    String planName2 = describePlan(list.get(1));
                    plan2Title.setText(planName2 + "会员");
                    price2.setText("" + new DecimalFormat("0.00").format(list.get(1).getPrice()));
                    String planName3 = describePlan(list.get(2));
                    plan3Title.setText(planName3 + "会员");
                    price3.setText("" + new DecimalFormat("0.00").format(list.get(2).getPrice()));
                    oldPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice1.setText("原价" + new DecimalFormat("0.00").format(list.get(0).getOldPrice()));
                    oldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice2.setText("原价" + new DecimalFormat("0.00").format(list.get(1).getOldPrice()));
                    oldPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    oldPrice3.setText("原价" + new DecimalFormat("0.00").format(list.get(2).getOldPrice()));
                }
                selectedPlan = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!isShowing()) {
            showInitError();
        }
        // Runs on every path, including a caught exception and an empty list, so the spinner
        // started by loadProducts always ends here.
        dismissProgress();
    }

    /**
     * 查询订单状态
     */
    public final void checkOrderStatus(String orderNo) {
        // The spinner stays up until payResultEvent dismisses it after polling posts a result.
        showProgress();
        // The flag is set before the thread starts so the loop condition already holds on its
        // first check; the loop stops when a final status sets it to false or the dialog leaves
        // the window.
        paying.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // orderStatus is called directly on this worker thread and blocks it; it is kept
                // off the main thread for that reason.
                CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);
                OrderStatusDto dto;
                DataResponse<OrderVO> response;
                // The loop runs until a final status or the detach clears the flag; only PENDING
                // waits 3000 ms before asking again, so a call that returns no success, or any
                // other status, asks again at once.
                while (paying.get()) {
                    dto = new OrderStatusDto(orderNo);
                    response = apiService.orderStatus(dto);
                    OrderVO orderVO = response.getData();
                    if (response.success()) {
                        // REFUNDED and CLOSED end polling with a failure result that carries a
                        // message for the toast.
                        switch (orderVO.getPayStatus()) {
                            case REFUNDED: //已退款
                                paying.set(false);
                                EventBus.getDefault().post(new PayResultEvent()
                                        .setSuccess(false)
                                        .setResult("已退款"));
                                break;
                            case CLOSED: //交易关闭
                                paying.set(false);
                                EventBus.getDefault().post(new PayResultEvent()
                                        .setSuccess(false)
                                        .setResult("交易已关闭"));
                                break;
                            // Clears the flag first so the loop ends after this pass, then fetches
                            // the user's features and writes them into the cached login data. If
                            // that fetch fails, it posts a failure whose text says the payment
                            // succeeded but the account info could not be loaded.
                            case PAID: //支付成功
                                paying.set(false);
                                DataResponse<List<UserFeatureVO>> res
                                        = apiService.userFeatures(new BaseDto());
                                if (res.success()) {
                                    LoginVO loginData = CacheUtils.getLoginData();
                                    loginData.setUserFeatures(res.getData());
                                    CacheUtils.setLoginData(loginData);
                                    // Posted from the worker thread; payResultEvent subscribes
                                    // with ThreadMode.MAIN, so EventBus delivers it on the UI
                                    // thread.
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else {
                                    EventBus.getDefault().post(new PayResultEvent()
                                            .setSuccess(false)
                                            .setResult("支付成功,获取信息出错,请重启软件"));
                                }
                                break;
                            case PENDING: //待支付
                                try {
                                    // An interrupt only logs; the loop then checks the flag again.
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * 描述会员方案，无数量和时长限制时为"终身"
     *
     * @param productVO 商品
     * @return 会员描述
     */
    public final String describePlan(ProductVO productVO) {
        // Each feature of the product becomes one line: the amount description if the amount is
        // limited, then the expire length and unit description if time is limited, joined with no
        // separator. A feature with neither limit gives "终身". For example, amount description A
        // with length 12 and unit U gives "A12U"; features are joined with "\n".
        return Linq.of(productVO.getProductFeatures())
                .map(e -> {
                    StringBuilder sb = new StringBuilder();
                    ProductFeatureVO featureVO = (ProductFeatureVO) e;
                    if (featureVO.isLimitAmount())
                        sb.append(featureVO.getAmountDesc());
                    if (featureVO.isLimitExpireTime())
                        sb.append(featureVO.getExpireLength() + featureVO.getExpireUnit().getDesc());
                    if (!featureVO.isLimitAmount() && !featureVO.isLimitExpireTime())
                        return "终身";
                    return sb.toString();
                })
                .join("\n");
    }

    /**
     * The list comes back through an EventBus event, and VipBus dismisses this spinner.
     */
    public final void loadProducts() {
        showProgress();
        PayInterface.getProductList();
    }

    /**
     * agreed starts false. The checkbox and its label toggle it, and the overlay's continue button
     * forces it to true.
     */
    public TextView oldPrice2;
    public TextView oldPrice3;
    /**
     * Overlay shown by pay when the agreement is not accepted and hidden by its close or continue
     * button.
     */
    public RelativeLayout rootLayout;
    public ImageView agreementCheck;
    public boolean agreed;

    /**
     * All views must be bound before initEvents, which sets a listener on payButton, and before
     * updatePayOptions, which uses divider.
     */
    public final void initView() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_vip_puy);

        rootLayout = findViewById(R.id.relRoots3);
        findViewById(R.id.imgCloses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootLayout.setVisibility(View.GONE);
            }
        });

        //同意协议并继续支付
        findViewById(R.id.tv2).setOnClickListener(new View.OnClickListener() {
            // With agreed now true, the repeated pay call gets past the agreement check and starts
            // payment.
            @Override
            public void onClick(View v) {
                rootLayout.setVisibility(View.GONE);
                agreed = true;
                agreementCheck.setImageResource(agreed ? R.mipmap.check_c : R.mipmap.check_n);
                pay();
            }
        });
        // Looked up by the appcompat checkbox id; the icon is swapped between check_c and check_n
        // to show the state.
        agreementCheck = findViewById(androidx.appcompat.R.id.checkbox);
        // The label and the checkbox toggle the same flag, so tapping either changes both the
        // state and the icon.
        findViewById(R.id.tvClicks3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                agreementCheck.setImageResource(agreed ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });

        agreementCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreed = !agreed;
                agreementCheck.setImageResource(agreed ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });
        //服务协议的点击。
        View tvClickHttp = findViewById(R.id.tvClickHyfwxy);

        tvClickHttp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both agreement links open the same activity with the same code.
                HttpPrivacy193Activity.startIntent(activity, 123123);
            }
        });
        findViewById(R.id.tvClicks222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy193Activity.startIntent(activity, 123123);
            }
        });
        oldPrice1 = findViewById(R.id.tvOldPrice);
        oldPrice2 = findViewById(R.id.tvOldPrice2);
        oldPrice3 = findViewById(R.id.tvOldPrice3);
        divider = findViewById(R.id.viewlines);
        payButton = findViewById(R.id.tvClicks);
        plan1Title = findViewById(R.id.title1);
        plan2Title = findViewById(R.id.title2);
        plan3Title = findViewById(R.id.title3);
        wxCheck = findViewById(R.id.check1);
        alipayCheck = findViewById(R.id.check2);

        price1 = findViewById(R.id.number1);
        price2 = findViewById(R.id.number2);
        price3 = findViewById(R.id.number3);

        leftPrice1 = findViewById(R.id.number1left);
        leftPrice2 = findViewById(R.id.number2left);
        leftPrice3 = findViewById(R.id.number3left);

        plan1Bg = findViewById(R.id.bg1);
        plan2Bg = findViewById(R.id.bg2);
        plan3Bg = findViewById(R.id.bg3);
        plan1Bg.setOnClickListener(v -> onPlan1Click(v));
        plan2Bg.setOnClickListener(v -> onPlan2Click(v));
        plan3Bg.setOnClickListener(v -> onPlan3Click(v));

        // Sizes the window to the full screen reported by ScreenSize. If getWindow returns null,
        // lp stays null and the size is left as it is.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = null;
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER); // 居中显示
            lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        }
        if (lp != null) {
            lp.width = ScreenSize.getWidth(); // 宽度为屏幕宽度
            lp.height = ScreenSize.getHeight();
            dialogWindow.setAttributes(lp);
        }
        initEvents();
    }

    /**
     * The WeChat row shows only with a non-empty wxappId in the cached config and WeChat
     * installed. The Alipay row shows unless disableAlipay is set. Without WeChat, Alipay is
     * selected and the divider hidden. If both rows would hide, the Alipay row is forced visible,
     * so one channel always remains. For example, an empty wxappId with disableAlipay true gives a
     * visible Alipay row and payType 2.
     */
    public final void updatePayOptions() {
        boolean wxAppIdEmpty = TextUtils.isEmpty(CacheUtils.getLoginData()
                .getConfig("wxappId", ""));
        boolean disableAlipay = CacheUtils.getLoginData()
                .getConfigBoolean("disableAlipay", false);

        wxLayout.setVisibility(View.GONE);
        alipayLayout.setVisibility(View.GONE);

        // When both channels show, payType keeps its default of 1, WeChat.
        boolean showAlipay = !disableAlipay;
        boolean showWx = !wxAppIdEmpty && isWxInstalled();
        wxLayout.setVisibility(showWx ? View.VISIBLE : View.GONE);
        alipayLayout.setVisibility(showAlipay ? View.VISIBLE : View.GONE);

        if (!showWx && showAlipay) { //选中支付宝
            selectPayType(2);
            divider.setVisibility(View.GONE);
        }
        if (!showWx && !showAlipay) {
            selectPayType(2);
            alipayLayout.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Registers on the bus before loadProducts, so the dialog is subscribed when the product list
     * is posted.
     */
    public final void initEvents() {
        wxLayout = findViewById(R.id.linWx);
        alipayLayout = findViewById(R.id.linZfb);
        //注册EventBus 实例
        EventBus.getDefault().register(this);

        wxLayout.setOnClickListener(v -> onWxClick(v));
        alipayLayout.setOnClickListener(v -> onAlipayClick(v));
        payButton.setOnClickListener(v -> onPayClick(v));

        registerWx();
        updatePayOptions();
        loadProducts();
        // Only informs the user; the dialog stays open and still allows a purchase.
        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            Toast.makeText(activity, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }
        findViewById(R.id.finished).setOnClickListener(v -> onFinishClick(v));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        dismissProgress();
        if (event != null && event.isSuccess()) {
            PayInterface.getProductList();
        } else {
            Toast.makeText(activity, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    public final void registerWx() {
        // Reads wxappId from the cached login data, with an empty string as default, both to
        // create the API and to register the app.
        wxApi = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        wxApi.handleIntent(activity.getIntent(), VipPayDialog.this);
        wxApi.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    /**
     * Creates a new API object on each call, just to ask whether WeChat is installed.
     */
    public boolean isWxInstalled() {
        return WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", "")).isWXAppInstalled();
    }

    /**
     * Unregistering here stops events reaching a detached dialog, and order polling ends with it;
     * the check avoids an error when registration never happened.
     */
    @Override
    public void onDetachedFromWindow() {
        // Clearing paying ends the polling loop after its current pass; dropping the PayDao
        // activity releases the host from the singleton.
        super.onDetachedFromWindow();
        paying.set(false);
        PayDao.getInstance().setActivity(null);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the dialog; any other item goes to the default handling.
        if (android.R.id.home == item.getItemId()) {
            dismiss();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            checkOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(activity, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        dismissProgress();
        if (event != null) {
            if (event.isSuccess()) {
                showPaySuccess();
            } else {
                Toast.makeText(activity, "" + event.getResult(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both WeChat callbacks do nothing; the payment outcome in this class comes from payEvent and
     * polling.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
    }
}
