/*
 * Groups plain event payload classes for refreshing course pages, download state and playback;
 * nested in an interface they are implicitly public and static, so the interface only namespaces
 * them.
 */
package com.pritera.store.college.model;

public interface Event {
    class EventRefreshCourse {
        public int currentPage;
        public EventRefreshCourse (int currentPage){
            this.currentPage = currentPage;
        }
    }

    class DownloadEvent {
        /**
         * Starts at -1 so an event without a lesson set stands apart from any real id.
         */
        public int courseTimeId = -1;//该子项的id值
    }

    class DownloadInfoEvent {
        public int id;//该课程id
        public int speen;//下载的速度
        public int type;//下载的类型
        public int totalSize;//下载的总大小
        public int progress;//下载的大小
        public String downFilePath;//下载文件的路径
        public boolean isHintBtn;
        public String errorText;//错误提示文本
        public CourseTime courseTime;
    }

    class RefreshDownloadItem{
        public int flag;//顶层是否刷新
    }

    /**
     * 刷新下载管理
     */
    class RefreshDownloadManage{}
    /**
     * 开始播放视频
     */
    class StartPlay{}
}
