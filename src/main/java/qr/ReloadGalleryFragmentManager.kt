package qr

/**
 * The side menu view model's gallery-reload manager (SideMenuViewModel takes and keeps it); no file
 * calls a member of it yet. One per application component.
 */
class ReloadGalleryFragmentManager
