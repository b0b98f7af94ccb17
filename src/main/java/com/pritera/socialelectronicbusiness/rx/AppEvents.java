package com.pritera.socialelectronicbusiness.rx;

/**
 * Events the screens built on ApiManager post on com.pritera.common.rx.RxBus. The empty classes
 * are plain signals ("reload", "close"); the others carry what changed.
 */
public class AppEvents {

    private AppEvents() {
    }

    /** A withdrawal was submitted: the wallet screens reload and the withdraw flow closes. */
    public static class CloseEvent { }

    public static class FriendCircleRefreshEvent { }

    public static class GoodsChangedEvent { }

    public static class GroupActivityCreatedEvent { }

    public static class GroupRefreshEvent { }

    public static class MessageRefreshEvent { }

    public static class NewsRefreshEvent { }

    public static class ProductRefreshEvent { }

    public static class RefundChangedEvent { }

    public static class RiderAcceptedEvent { }

    /** The number of unread chat messages changed. */
    public static class UnreadCountEvent { }

    /** A scanned code. */
    public static class QrCodeEvent {
        public String code;
    }

    /** Asks the order list of the given page (tab) to reload. */
    public static class RefreshPageEvent {
        public int page;
    }

    public static class SearchEvent {
        public String keyword;

        public SearchEvent(String keyword) {
            this.keyword = keyword;
        }
    }

    /** A pick-up code typed by hand. */
    public static class VerifyCodeEvent {
        public String pickCode;
    }
}
