/*
 * Abstract title-bar activity base holding title and back visibility flags, both initially true.
 */
package com.soltebex.prototype.module.login.base;

import com.soltebex.prototype.baselibrary.base.activity.BaseTitleActivity;

public abstract class BaseCertTitleActivity extends BaseTitleActivity {

    private boolean titleVisible = true;
    private boolean backVisible = true;


}
