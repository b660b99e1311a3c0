/*
 * Declares an activity on BaseActivity that adds no behaviour of its own.
 */
package com.zenbevex.module.user

import com.zenbevex.biz.BaseActivity

class InviteFriendsActivity : BaseActivity() {
}
