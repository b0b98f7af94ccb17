/*
 * Fills CollegeHomeActivity.user when ARouter.inject runs, parsing the intent's "user" string
 * extra into a User through the SerializationService that ARouter provides, which JsonServiceImpl
 * implements.
 */
package com.pritera.store.college.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pritera.common.model.User;

public class CollegeHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CollegeHomeActivity substitute = (CollegeHomeActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps User as its generic type at runtime, and
      // parseObject passes that type to Gson.
      substitute.user = serializationService.parseObject(substitute.getIntent().getStringExtra("user"), new TypeWrapper<User>(){}.getType());
    } else {
      // Without a service the field is left unset and only a log line is written.
      Log.e("ARouter::", "You want automatic inject the field 'user' in class 'CollegeHomeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
