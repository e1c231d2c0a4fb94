package scroll

class DefaultScrollCalculator
