package com.dormevex.mvp.entity;

/**
 * 图片上传返回bean
 */
public class SetImageResponseBean {
}
