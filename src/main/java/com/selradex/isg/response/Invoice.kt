package com.selradex.isg.response

/** Invoice data for a car park payment: "personal" or "corporate". */
class Invoice(
    val type: String?,
    val address: String?,
    val district: String?,
    val city: String?,
    val email: String?,
    val phone: String?,
    val name: String?,
    val surname: String?,
    val companyName: String?,
    val vkn: String?,
    val taxOffice: String?
) : java.io.Serializable
