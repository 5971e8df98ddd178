package android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Lets the androidx runtime reach the layouts that only the older DataBinderMapper knows
 * (order history, order lookup and review, checkout rows, shipping address selection...).
 */
public class LegacyDataBinderMapper extends androidx.databinding.DataBinderMapper {
  private final DataBinderMapper mapper = new DataBinderMapper();

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    return mapper.a(bindingComponent, view, layoutId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return mapper.a(bindingComponent, views, layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
