/*
 * Keeps the signed-in user's token, app password and profile in MMKV storage and tells LiveData
 * observers when they change. A stored non-blank token is what isLogin checks. login saves only
 * the profile, so callers must also call saveUserToken for isLogin to become true. logout wipes
 * all three keys and then posts false.
 */
package com.zenbevex.module.passport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briroza.demo.data.Resource
import com.tencent.mmkv.MMKV
import com.zenbevex.biz.user.User

object UserManager {
    private var mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Values are posted only while observers exist, so an observer that registers later may see an
     * older value than the one in storage.
     */
    private val userLiveData = MutableLiveData<User?>()
    private  val loginLiveData= MutableLiveData<Boolean>()

    fun isLogin(): Boolean {
        return !getUserToken().isNullOrBlank()
    }
    /**
     * A blank token is ignored, so the token stored before stays in place.
     */
    fun saveUserToken(token:String){
        if (token.isNotBlank())
            mmkv.encode("user_info_token",token)
    }
    private fun removeUserToken(){
        mmkv.remove("user_info_token")
    }
    fun getUserToken():String?{
        return mmkv.decodeString("user_info_token",null)
    }

    fun getUserAppPwd(): String? {
        return mmkv.decodeString("user_info_app_pwd")
    }
    fun saveUserAppPwd(appPwd:String){
        mmkv.encode("user_info_app_pwd",appPwd)
    }
    fun removeUserAppPwd(){
        mmkv.remove("user_info_app_pwd")
    }

    fun saveUserInfo(user: User?) {
        mmkv.encode("user_info_data", user)
        if (userLiveData.hasObservers()) {
            userLiveData.postValue(user)
        }
    }
    fun getUserInfo(): User? {
        return mmkv.decodeParcelable("user_info_data", User::class.java)
    }

    fun getUserId(): Long {
        // Returns 0 when no profile is stored.
        return getUserInfo()?.uid ?: 0
    }

    private fun clearUserInfo() {
        mmkv.encode("user_info_data", "")
        removeUserToken()
        removeUserAppPwd()
        if (userLiveData.hasObservers()) {
            userLiveData.postValue(null)
        }
    }
    fun getUserLiveData():LiveData<User?>{
        return userLiveData
    }
    fun getLoginLiveData():LiveData<Boolean>{
        return loginLiveData
    }
    /**
     * Always returns Success, because clearing storage has no failure path here.
     */
    fun logout(): Resource<Any> {
        clearUserInfo()
        if (loginLiveData.hasObservers()){
            loginLiveData.postValue(false)
        }
        return Resource.Success(Unit)
    }
    /**
     * Posts true only after the profile has been saved.
     */
    fun login(user: User){
        saveUserInfo(user)
        if (loginLiveData.hasObservers()){
            loginLiveData.postValue(true)
        }
    }

}
