comet
- Image Path -
particle.png
