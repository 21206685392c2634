/*
 * Concrete BaseLoginFragment with no overrides; BaseLoginFragment.newInstance creates it.
 */
package de.lorletec.ui.auth.fragment;

public class LoginFragment2 extends BaseLoginFragment {
}
