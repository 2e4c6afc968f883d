/*
 * Holds one advert's fields; all are optional and null by default.
 */
package com.melnefen.jxttn.djh.bean

class AdvertListBean(
    var banner: String? = null,
    var title: String? = null,
    var explain: String? = null,
    var param: String? = null
)
