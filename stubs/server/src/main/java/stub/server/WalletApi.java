// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * The shop's wallet and the platform's system messages.
 * <p>
 * Wallet: income records and withdrawals are stored per shop; the withdrawable amount is always
 * computed from them (all income, less every withdrawal that was not turned down), and the
 * platform income is the sum of the 平台通兑 income. Withdrawing needs a bound bank card, an amount
 * within the balance and the SMS code sent to the card's phone; binding, replacing and unbinding
 * the card need one too (visitor/sendSmsCode types 8 bind, 9 unbind, 10 withdraw, sent by
 * EntranceApi).
 * <p>
 * Messages: one list for every shop, each shop with its own read marks.
 * <p>
 * Seeded from stub/server/seed-wallet.json and reloaded on every reset.
 */
public class WalletApi {
    public static final String SEED = "/stub/server/seed-wallet.json";
    static final int SMS_BIND = 8;
    static final int SMS_UNBIND = 9;
    static final int SMS_WITHDRAW = 10;
    /** Income types: order settlement and the platform's exchange of points. */
    static final int INCOME_ORDER = 1;
    static final int INCOME_PLATFORM = 2;
    static final String[] INCOME_TYPE_NAME = {"", "订单收入", "平台通兑收益"};
    /** Withdrawal states; TURNED_DOWN and FAILED give the money back. */
    public static final int PENDING = 0;
    public static final int APPROVED = 1;
    public static final int TURNED_DOWN = 2;
    public static final int PAID = 3;
    public static final int FAILED = 4;
    static final String[] STATUS_DESC = {"待审核", "审核通过", "审核驳回", "已打款", "打款失败"};
    /** Message states as the app reads them. */
    static final int READ = 1;
    static final int UNREAD = 2;
    private static final Pattern CARD_NO = Pattern.compile("\\d{16,19}");
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Map<Store, WalletApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Gson gson = new Gson();
    private final Map<Integer, Wallet> wallets = new LinkedHashMap<>();
    private final List<Message> messages = new ArrayList<>();
    /** Ids of the messages each shop has opened. */
    private final Map<Integer, Set<Integer>> readBy = new LinkedHashMap<>();

    /** data.model.BankAccount; a shop without a card is answered with an empty one (id null). */
    public static class BankAccount {
        public Integer id;
        public Long shopId;
        public String accountNo;
        public String bankName;
        public String mobile;
        public Long createDt;
    }

    /** data.model.IncomeHistory. */
    public static class Income {
        public int id;
        public int shopId;
        public BigDecimal amount;
        public String externalOrderCode;
        public int type;
        public String typeName;
        public String isClearing = "1";
        public long createDt;
    }

    /** data.model.WithdrawApply (amount as a two-decimal string). */
    public static class Withdrawal {
        public int id;
        public String amount;
        public long createDt;
        public int status;
        public String statusDesc;
        public String remark = "";

        BigDecimal value() {
            return new BigDecimal(amount);
        }
    }

    /** data.model.PushMessage. */
    public static class Message {
        public int id;
        public String title;
        public String subTitle;
        public int pushHandle;
        public String handleContent;
        public String contentParam;
        public int status;
        public long pushTime;
    }

    /** One shop's wallet. */
    static class Wallet {
        int shopId;
        double rate;
        BankAccount bank;
        List<Income> incomes = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
    }

    WalletApi(Store store) {
        this.store = store;
        BY_STORE.put(store, this);
        store.onReset(this::load);
    }

    /** The wallet state kept beside this store (for tests). */
    public static WalletApi of(Store store) {
        return BY_STORE.get(store);
    }

    void register(StoreServer server) {
        server.route("GET", "wallet/accountDetail", true, this::accountDetail);
        server.route("GET", "wallet/shopBankDetail", true, this::shopBankDetail);
        server.route("GET", "wallet/listIncome", true, this::listIncome);
        server.route("GET", "wallet/listWithdraw", true, this::listWithdraw);
        server.route("POST", "wallet/saveShopBank", true, this::saveShopBank);
        server.route("POST", "wallet/deleteShopBank", true, this::deleteShopBank);
        server.route("POST", "wallet/withdrawApply", true, this::withdrawApply);
        server.route("GET", "pushMessage/listAll", true, this::listMessages);
        server.route("POST", "pushMessage/view", true, this::viewMessage);
    }

    // ---- seed ----

    private void load() {
        wallets.clear();
        messages.clear();
        readBy.clear();
        JsonObject seed = readSeed();
        LocalDate today = LocalDate.now();
        for (JsonElement e : seed.getAsJsonArray("wallets")) {
            JsonObject w = e.getAsJsonObject();
            Wallet wallet = new Wallet();
            wallet.shopId = w.get("shopId").getAsInt();
            wallet.rate = w.get("rate").getAsDouble();
            if (w.has("bank") && !w.get("bank").isJsonNull()) {
                wallet.bank = gson.fromJson(w.get("bank"), BankAccount.class);
                wallet.bank.shopId = (long) wallet.shopId;
            }
            for (JsonElement i : w.getAsJsonArray("incomes")) {
                JsonObject o = i.getAsJsonObject();
                Income income = gson.fromJson(o, Income.class);
                income.shopId = wallet.shopId;
                income.typeName = INCOME_TYPE_NAME[income.type];
                income.createDt = seedTime(today, o);
                wallet.incomes.add(income);
            }
            for (JsonElement i : w.getAsJsonArray("withdrawals")) {
                JsonObject o = i.getAsJsonObject();
                Withdrawal withdrawal = gson.fromJson(o, Withdrawal.class);
                withdrawal.amount = money(new BigDecimal(o.get("amount").getAsString())).toPlainString();
                withdrawal.statusDesc = STATUS_DESC[withdrawal.status];
                withdrawal.createDt = seedTime(today, o);
                wallet.withdrawals.add(withdrawal);
            }
            wallets.put(wallet.shopId, wallet);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            Message m = gson.fromJson(o, Message.class);
            m.pushTime = millis(today.minusDays(o.get("daysAgo").getAsInt()).atTime(9, 0));
            messages.add(m);
        }
    }

    /** monthOffset months from this one, on the given day (the month's last at most) and time. */
    private static long seedTime(LocalDate today, JsonObject o) {
        LocalDate month = today.withDayOfMonth(1).plusMonths(o.get("monthOffset").getAsInt());
        int day = Math.min(o.get("day").getAsInt(), month.lengthOfMonth());
        return millis(month.withDayOfMonth(day).atTime(LocalTime.parse(o.get("time").getAsString())));
    }

    private static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static JsonObject readSeed() {
        InputStream in = WalletApi.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    // ---- state ----

    /** The logged-in merchant's wallet; a shop with no seed entry starts empty. */
    private Wallet walletOf(Call call) {
        return wallet(call.account.shopId);
    }

    private Wallet wallet(int shopId) {
        Wallet w = wallets.get(shopId);
        if (w == null) {
            w = new Wallet();
            w.shopId = shopId;
            wallets.put(shopId, w);
        }
        return w;
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    /** All income, less every withdrawal that was not turned down or failed. */
    private static BigDecimal balance(Wallet w) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Income i : w.incomes) sum = sum.add(i.amount);
        for (Withdrawal d : w.withdrawals) {
            if (d.status != TURNED_DOWN && d.status != FAILED) sum = sum.subtract(d.value());
        }
        return money(sum);
    }

    private static BigDecimal platformIncome(Wallet w) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Income i : w.incomes) {
            if (i.type == INCOME_PLATFORM) sum = sum.add(i.amount);
        }
        return money(sum);
    }

    // ---- wallet endpoints ----

    /** GET wallet/accountDetail → {platIncom, withDrawAmount, rate}. */
    Object accountDetail(Call call) {
        Wallet w = walletOf(call);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("platIncom", platformIncome(w));
        out.put("withDrawAmount", balance(w));
        out.put("rate", w.rate);
        return out;
    }

    /** GET wallet/shopBankDetail → the bound card, or an empty one (id null) when none is bound. */
    Object shopBankDetail(Call call) {
        BankAccount bank = walletOf(call).bank;
        return bank != null ? bank : new BankAccount();
    }

    /** GET wallet/listIncome?startDt&endDt (yyyy-MM-dd, both days included)&page.currentPage&page.pageSize, newest first. */
    Object listIncome(Call call) {
        long[] range = range(call);
        List<Income> list = new ArrayList<>();
        for (Income i : walletOf(call).incomes) {
            if (i.createDt >= range[0] && i.createDt < range[1]) list.add(i);
        }
        list.sort(Comparator.comparingLong((Income i) -> i.createDt).reversed());
        return Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10));
    }

    /** GET wallet/listWithdraw, as listIncome. */
    Object listWithdraw(Call call) {
        long[] range = range(call);
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal d : walletOf(call).withdrawals) {
            if (d.createDt >= range[0] && d.createDt < range[1]) list.add(d);
        }
        list.sort(Comparator.comparingLong((Withdrawal d) -> d.createDt).reversed());
        return Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10));
    }

    /** [from, to) in epoch millis for startDt..endDt; a missing end is open. */
    private static long[] range(Call call) {
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        try {
            String start = call.param("startDt");
            String end = call.param("endDt");
            if (start != null && !start.trim().isEmpty()) from = millis(LocalDate.parse(start.trim()).atStartOfDay());
            if (end != null && !end.trim().isEmpty()) to = millis(LocalDate.parse(end.trim()).plusDays(1).atStartOfDay());
        } catch (DateTimeParseException e) {
            throw ApiException.badParam("日期格式不正确");
        }
        if (from >= to) throw ApiException.badParam("开始日期不能晚于结束日期");
        return new long[]{from, to};
    }

    /**
     * POST wallet/saveShopBank, form accountNo, bankName, mobile, smsCode (the type 8 code sent to
     * that mobile). Binds the card, or replaces the bound one.
     */
    Object saveShopBank(Call call) {
        String accountNo = call.param("accountNo");
        String bankName = call.param("bankName");
        String mobile = call.param("mobile");
        if (accountNo == null || !CARD_NO.matcher(accountNo.trim()).matches()) throw ApiException.badParam("请输入正确的银行卡号");
        if (bankName == null || bankName.trim().isEmpty()) throw ApiException.badParam("请输入开户银行");
        if (mobile == null || !PHONE.matcher(mobile.trim()).matches()) throw ApiException.badParam("请输入正确的手机号码");
        useSmsCode(mobile.trim(), SMS_BIND, call.param("smsCode"));
        Wallet w = walletOf(call);
        boolean replacing = w.bank != null;
        BankAccount bank = new BankAccount();
        bank.id = replacing ? w.bank.id : nextCardId();
        bank.shopId = (long) w.shopId;
        bank.accountNo = accountNo.trim();
        bank.bankName = bankName.trim();
        bank.mobile = mobile.trim();
        bank.createDt = System.currentTimeMillis();
        w.bank = bank;
        return Envelope.ok(null, replacing ? "修改成功" : "绑定成功");
    }

    /** POST wallet/deleteShopBank, form smsCode (the type 9 code sent to the card's phone). */
    Object deleteShopBank(Call call) {
        Wallet w = walletOf(call);
        if (w.bank == null) throw ApiException.failed("尚未绑定提现账户");
        useSmsCode(w.bank.mobile, SMS_UNBIND, call.param("smsCode"));
        w.bank = null;
        return Envelope.ok(null, "解绑成功");
    }

    /**
     * POST wallet/withdrawApply, form amount, smsCode (the type 10 code sent to the card's phone).
     * Needs a bound card and an amount above 0 and within the balance; the withdrawal waits for
     * review.
     */
    Object withdrawApply(Call call) {
        Wallet w = walletOf(call);
        if (w.bank == null) throw ApiException.failed("请先绑定提现银行卡");
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.requireString("amount").trim());
        } catch (NumberFormatException e) {
            throw ApiException.badParam("请输入正确的提现金额");
        }
        if (amount.scale() > 2) throw ApiException.badParam("提现金额最多两位小数");
        if (amount.signum() <= 0) throw ApiException.badParam("提现金额必须大于0");
        if (amount.compareTo(balance(w)) > 0) throw ApiException.failed("提现不能超出账户可提现金额");
        useSmsCode(w.bank.mobile, SMS_WITHDRAW, call.param("smsCode"));
        Withdrawal d = new Withdrawal();
        d.id = w.withdrawals.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        d.amount = money(amount).toPlainString();
        d.createDt = System.currentTimeMillis();
        d.status = PENDING;
        d.statusDesc = STATUS_DESC[PENDING];
        w.withdrawals.add(d);
        return Envelope.ok(null, "提现申请已提交");
    }

    private int nextCardId() {
        int max = 0;
        for (Wallet w : wallets.values()) {
            if (w.bank != null && w.bank.id != null) max = Math.max(max, w.bank.id);
        }
        return max + 1;
    }

    private void useSmsCode(String phone, int type, String code) {
        if (code == null || code.trim().isEmpty()) throw ApiException.badParam("请输入验证码");
        if (!store.takeSmsCode(phone, type, code)) throw ApiException.failed("验证码错误或已失效");
    }

    // ---- system messages ----

    /** GET pushMessage/listAll?page.currentPage&page.pageSize, newest first, with this shop's read marks. */
    Object listMessages(Call call) {
        Set<Integer> read = readBy.getOrDefault(call.account.shopId, Collections.emptySet());
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            Message copy = gson.fromJson(gson.toJson(m), Message.class);
            if (read.contains(m.id)) copy.status = READ;
            list.add(copy);
        }
        list.sort(Comparator.comparingLong((Message m) -> m.pushTime).reversed().thenComparing(m -> -m.id));
        return Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10));
    }

    /** POST pushMessage/view, form id: marks the message read for this shop. */
    Object viewMessage(Call call) {
        int id = call.requireInt("id");
        if (message(id) == null) throw ApiException.failed("消息不存在");
        readBy.computeIfAbsent(call.account.shopId, k -> new LinkedHashSet<>()).add(id);
        return Envelope.ok(null, "操作成功");
    }

    private Message message(int id) {
        for (Message m : messages) {
            if (m.id == id) return m;
        }
        return null;
    }

    // ---- for tests ----

    /** The shop's bound card, or null. */
    public BankAccount bankAccount(int shopId) {
        synchronized (store) {
            return wallet(shopId).bank;
        }
    }

    /** Binds a card to the shop without an SMS code (test set-up). */
    public void bindCard(int shopId, String accountNo, String bankName, String mobile) {
        synchronized (store) {
            Wallet w = wallet(shopId);
            BankAccount bank = new BankAccount();
            bank.id = w.bank != null ? w.bank.id : nextCardId();
            bank.shopId = (long) shopId;
            bank.accountNo = accountNo;
            bank.bankName = bankName;
            bank.mobile = mobile;
            bank.createDt = System.currentTimeMillis();
            w.bank = bank;
        }
    }

    /** The shop's withdrawals, oldest first (copies of the list, not of the records). */
    public List<Withdrawal> withdrawals(int shopId) {
        synchronized (store) {
            return new ArrayList<>(wallet(shopId).withdrawals);
        }
    }

    /** The shop's withdrawable amount. */
    public BigDecimal balance(int shopId) {
        synchronized (store) {
            return balance(wallet(shopId));
        }
    }

    /** Whether the shop has opened the message (or it was seeded read). */
    public boolean isRead(int shopId, int messageId) {
        synchronized (store) {
            Message m = message(messageId);
            return m != null && (m.status == READ || readBy.getOrDefault(shopId, Collections.emptySet()).contains(messageId));
        }
    }
}
