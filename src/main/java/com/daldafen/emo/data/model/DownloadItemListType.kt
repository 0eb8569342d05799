package com.daldafen.emo.data.model

import com.google.gson.reflect.TypeToken

/**
 * 获取下载项列表的 TypeToken
 */
class DownloadItemListType : TypeToken<List<DownloadItem>>()
