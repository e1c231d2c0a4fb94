package manufacturer

/** The device maker the device resources mapper holds; the component builds one (provider 99). */
class Manufacturer
