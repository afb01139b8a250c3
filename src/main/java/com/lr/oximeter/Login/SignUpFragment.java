package com.lr.oximeter.Login;

import com.lr.oximeter.Common.BaseFragment;
import com.lr.oximeter.databinding.FragmentSignUpBinding;

public class SignUpFragment extends BaseFragment<FragmentSignUpBinding> {
}
