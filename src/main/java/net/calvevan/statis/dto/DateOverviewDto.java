package net.calvevan.statis.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: 日常概览
 */
@Data
public class DateOverviewDto implements Serializable {

    /**
     * 用户总数
     */
    long totalNumberUsers;

    /**
     * 总用户停留时间
     */
    long totalTimeUsers;

    /**
     * 日活用户数
     */
    long dailyNumberUsers;

    /**
     * 日活用户停留时间
     */
    long dailyTimeUsers;

    /**
     * 发布多少份作业包
     */
    long releasaNumberWork;

    /**
     * 待批改作业包数量
     */
    long reviewNumberWork;

    /**
     * 新建微课数
     */
    long createNumberMicrolecture;

    /**
     * 已完成总作业数
     */
    long finishNumberWork;

    /**
     * 自评总题目数
     */
    long selfReviewNumberWork;

    /**
     * 总查看微课数
     */
    long viewNumberMicrolecture;

    /**
     * 识别总错题数
     */
    long totalNumberIdentify;

    /**
     * 错题总数
     */
    long totalNumberWrongs;

}
