/*
 * Hosts one fragment chosen by the caller. startWithArgs puts the fragment class and any extra
 * arguments into the launching Intent. onCreate reads them back, builds the class by reflection,
 * gives it the Intent extras as its arguments and adds it to the activity_fragment container.
 * currentFragment is shared by onCreate, onAttachFragment and onActivityResult, so activity
 * results are passed on to the hosted fragment.
 */
package com.galvino.hardhittercharge.personinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.base.BaseActivity;
import com.galvino.hardhittercharge.base.BaseFragment;

/**
 * 1、作用：个人信息相关设置公用Activity，用于承载二级页面的Fragment.生成fragment，并让其承载
 * 2、用法：
 * -2.1、调用MineCommonAct.start(context, XxxFrg.class);即可
 * <p>
 * 2.2、需要给Fragment传参数时，调用：
 * MineCommonAct.startWithArgs(context, XxxFrg.class, bundle);
 * 3、原理：
 * 利用Java的反射，通过Intent传递Fragment.clz进来，实例化生成Fragment，bundle作为其参数，然后通过FragmentTransaction添加显示
 * 4、注意：
 * onActivityResult()会转发给当前承载的Fragment
 */

public class MineCommonAct extends BaseActivity {

    /**
     * The fragment that receives forwarded activity results. It is set by onCreate or by the first
     * BaseFragment attached, and it is null until then.
     */
    private Fragment currentFragment;

    private void addFragment(int containerViewId, Fragment fragment, String tag) {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.add(containerViewId, fragment, tag);
        mFragmentTransaction.commit();
    }


    /**
     * Same as startWithArgs with no extra arguments, so the fragment gets no arguments bundle.
     */
    public static void start(Context context, Class<? extends BaseFragment> clz) {
        MineCommonAct.startWithArgs(context, clz, null);
    }

    public static void startWithArgs(Context context, Class<? extends BaseFragment> clz, Bundle args) {
        Intent mIntent = new Intent(context, MineCommonAct.class);
        // A Class object is Serializable, so it can travel as an extra, and onCreate reads it back
        // under this same key.
        mIntent.putExtra("ARG_SHOW_TYPE_MINE", clz);
        // Caller extras are merged flat into the Intent beside the class extra. The bundle
        // onCreate gets from getExtras() therefore also holds the "ARG_SHOW_TYPE_MINE" entry.
        if (args != null)
            mIntent.putExtras(args);
        context.startActivity(mIntent);
    }


    //也叫关联Fragment
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only the first BaseFragment attached is kept; later attachments leave the field
        // unchanged.
        if (currentFragment == null) {
            if (fragment instanceof BaseFragment) {
                currentFragment = fragment;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 非空判断一下
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        // When the activity is recreated, fragments restored during super.onCreate pass through
        // onAttachFragment and set the field, so this branch does not add a second copy.
        if (currentFragment == null) {
            Class<?> cls = (Class<?>) getIntent().getSerializableExtra("ARG_SHOW_TYPE_MINE");
            Bundle bundle = getIntent().getExtras();                    //添加fragment附带的参数bundle
            try {
                // newInstance needs an accessible no-argument constructor. If it fails, the
                // exception is printed and the container stays empty.
                currentFragment = (Fragment) cls.newInstance();              //生成fragment
                if (bundle != null) {
                    currentFragment.setArguments(bundle);
                }
                addFragment(R.id.activity_fragment, currentFragment, "commonFrg");          //让其承载
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }



}
