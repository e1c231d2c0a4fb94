package sport.grid.mapper

class SportEventControlPanelMapper
