package viewmodels

import androidx.lifecycle.ViewModel

/**
 * The view model that BodycheckDetailActivity scopes to itself (by viewModels()); it holds no state
 * of its own yet.
 */
class ActivityViewModel : ViewModel()
