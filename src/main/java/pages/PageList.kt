package pages

import app.ui.permission.PermissionPage

// The onboarding pages, in pager order.
class PageList(val items: List<PermissionPage> = PermissionPage.entries)
