/*
 * Empty view and presenter contracts for the doctor home screen that carry only the inherited
 * error display and request cancelling.
 */
package com.soltebex.prototype.module.mvp.home;

import com.soltebex.prototype.module.mvp.base.IBaseEmptyView;
import com.soltebex.prototype.module.mvp.base.IBasePresenter;

public class DoctorHomeContract {
    public interface IPresenter extends IBasePresenter {

    }

    public interface IView extends IBaseEmptyView {

    }
}
